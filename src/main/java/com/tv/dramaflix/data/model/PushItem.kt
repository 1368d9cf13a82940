/*
 * Holds one push message's type, title and text, an optional video ID and thumbnail, and a
 * nullable Bitmap.
 */
package com.tv.dramaflix.data.model

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class PushItem(
    var pushType: String,
    var title: String,
    var content: String,
    val videoId: Long = 0, // 视频 ID
    val videoThumb: String = "",
    var bitmap: Bitmap? = null
)
