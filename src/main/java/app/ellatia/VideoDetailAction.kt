/*
 * Runs one of three player actions on a VideoDetailActivity, chosen by an integer id, so the
 * choice can be passed around as a plain function.
 */
package app.ellatia

import android.os.Handler
import android.os.Looper
import com.tv.dramaflix.R
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.common.ToastRunnable
import com.tv.dramaflix.ui.video.VideoDetailActivity

class VideoDetailAction(
    private val activity: VideoDetailActivity,
    private val actionId: Int
) : (() -> Unit) {

    override fun invoke() {
        when (actionId) {
            1 -> {
                activity.shortPlayFragment?.startPlay()
                // Queues the toast on the main looper, so it runs on the main thread after the
                // current message.
                Handler(Looper.getMainLooper()).post(ToastRunnable(
                    activity.getString(R.string.reward_ad_is_not_ready_yet),
                    1
                ))
            }
            0 -> {
                activity.pausePlayer()
                Analytics.logEvent(
                    EventCategory.TIMED_RESULT,
                    EventKey.ACTION to "show_ad",
                    EventKey.SOURCE to "drama_detail",
                )
            }
            else -> activity.shortPlayFragment?.startPlay()
        }
    }
}
