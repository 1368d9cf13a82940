/*
 * Event payload holding one play flag; data class equality compares only it.
 */
package com.tv.dramaflix.data.model

data class VideoPlayControlEvent(
    val play: Boolean
)
