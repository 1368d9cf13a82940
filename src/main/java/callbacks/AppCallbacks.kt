package callbacks

import app.misc.showStayPush
import app.prefs.VideoDataPrefs
import com.tv.dramaflix.DramaFlixApp
import push.PushState

/** App-wide callbacks of the ad screens. */
object AppCallbacks {
    /** Runs when the interstitial shown on returning from a drama detail closes; none is set. */
    var detailBackAdCallback: (() -> Unit)? = null

    /** PushWork's body: shows the next cached drama as the local resident push. */
    val pushWorkAction: suspend () -> Unit = {
        PushState.stayItem = VideoDataPrefs.getNextPushItem(DramaFlixApp.instance, -1, "push_work")
        showStayPush()
    }
}
