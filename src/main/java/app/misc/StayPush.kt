package app.misc

import android.graphics.Bitmap
import app.dispatch.TaskDispatcher
import app.image.ImageLoader
import com.tv.dramaflix.R
import com.tv.dramaflix.notification.NotificationHelper
import push.PushState

/**
 * Fills the local resident push item with its type, title and thumbnail bitmap and passes it on.
 */
suspend fun showStayPush() {
    // stayItem!! throws NullPointerException when unset. The item is changed in place.
    PushState.stayItem!!.pushType = "local_resident_push"
    // The old title is formatted into stay_push_title, so a second run nests it again.
    PushState.stayItem!!.title = TaskDispatcher.getApp().getString(R.string.stay_push_title, PushState.stayItem!!.title)
    PushState.stayItem!!.bitmap = ImageLoader.loadBitmap(TaskDispatcher.getApp(), PushState.stayItem!!.videoThumb) as Bitmap?
    NotificationHelper.show(
        TaskDispatcher.getApp(),
        PushState.stayItem!!,
        PushState.stayItem!!.bitmap
    )
}
