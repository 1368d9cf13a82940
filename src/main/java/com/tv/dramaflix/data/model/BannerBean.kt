/*
 * Wraps a list of ShortPlayInfo items under a single data field.
 */
package com.tv.dramaflix.data.model

data class BannerBean(
    val data: List<ShortPlayInfo>
)
