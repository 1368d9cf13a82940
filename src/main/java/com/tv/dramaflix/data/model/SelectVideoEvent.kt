/*
 * Event that carries only the integer index of the selected video.
 */
package com.tv.dramaflix.data.model

data class SelectVideoEvent(
    val index: Int
)
