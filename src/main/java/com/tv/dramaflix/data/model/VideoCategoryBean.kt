package com.tv.dramaflix.data.model

/** A category of ellatia/category (the home feed) or ellatia/category/tag (the genre popup). */
data class VideoCategoryBean(
    val categoryId: Long,
    val content: String?,
    val ellatiaInfoVOList: List<ShortPlayInfo>
)
