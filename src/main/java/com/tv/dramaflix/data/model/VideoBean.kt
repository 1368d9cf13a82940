package com.tv.dramaflix.data.model

/** One drama of a home feed row, with the category whose row holds it. */
data class VideoBean(
    val data: ShortPlayInfo,
    val categoryId: Long
)
