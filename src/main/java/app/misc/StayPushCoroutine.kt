package app.misc

import android.graphics.Bitmap
import app.dispatch.TaskDispatcher
import app.image.ImageLoader
import cn.dataeye.android.utils.h_2
import com.tv.dramaflix.R

/**
 * Fills the local resident push item with its type, title and thumbnail bitmap and passes it on.
 */
suspend fun stayPushCoroutine() {
    // h_2.a!! throws NullPointerException when unset. The item is changed in place.
    h_2.a!!.pushType = "local_resident_push"
    // The old title is formatted into stay_push_title, so a second run nests it again.
    h_2.a!!.title = TaskDispatcher.getApp().getString(R.string.stay_push_title, h_2.a!!.title)
    h_2.a!!.bitmap = ImageLoader.loadBitmap(TaskDispatcher.getApp(), h_2.a!!.videoThumb) as Bitmap?
    h_2.Q(
        h_2.a!!,
        h_2.a!!.bitmap
    )
}
