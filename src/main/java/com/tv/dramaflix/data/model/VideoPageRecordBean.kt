/*
 * Same shape as VideoPageHotBean, a ShortPlayInfo list, but a distinct type.
 */
package com.tv.dramaflix.data.model

data class VideoPageRecordBean(
    val content:List<ShortPlayInfo>
)
