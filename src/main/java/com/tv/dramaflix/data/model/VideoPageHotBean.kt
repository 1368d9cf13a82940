/*
 * Wraps one page whose content is a list of ShortPlayInfo items.
 */
package com.tv.dramaflix.data.model

data class VideoPageHotBean(
    val content:List<ShortPlayInfo>
)
