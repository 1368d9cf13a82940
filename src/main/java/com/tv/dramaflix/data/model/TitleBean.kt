/*
 * Wraps a single String name in a data class with no further logic.
 */
package com.tv.dramaflix.data.model

data class TitleBean(
    val name: String,
)
