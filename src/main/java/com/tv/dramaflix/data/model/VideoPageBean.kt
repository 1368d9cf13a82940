/*
 * Wraps one page of results as a list of VideoBean under content.
 */
package com.tv.dramaflix.data.model

data class VideoPageBean(
    val content:List<VideoBean>
)
