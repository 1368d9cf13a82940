/*
 * Pairs a type string with isNormalPlayet, which defaults to false when omitted.
 */
package com.tv.dramaflix.data.model

data class VideoTitleBean(
    val type: String,
    val isNormalPlayet: Boolean = false
)
