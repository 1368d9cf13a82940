/*
 * Holds the same single play flag as VideoPlayControlEvent but is a separate type.
 */
package com.tv.dramaflix.data.model

data class VideoPlayControlListEvent(
    val play: Boolean
)
