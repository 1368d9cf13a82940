/*
 * Holds a single type string, so equality and hashing depend only on it.
 */
package com.tv.dramaflix.data.model

data class VideoRecordCategoryTitleBean(
    val type: String
)
