/*
 * Pairs a recommended ShortPlayInfo with the numeric ID of its category.
 */
package com.tv.dramaflix.data.model

data class RecommendBean(
    val data: ShortPlayInfo,
    val categoryId: Long,
)
