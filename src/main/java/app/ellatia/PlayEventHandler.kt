/*
 * Routes one event to the video detail screen by type: 0 casts the payload to a play/pause control
 * event, and any other type casts it to a purchase event. A payload of the wrong class makes the
 * cast throw. Purchase events act only when the activity has short play info.
 */
package app.ellatia

import android.os.Handler
import android.os.Looper
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PurchaseVideoEvent
import com.tv.dramaflix.data.model.VideoPlayControlEvent
import com.tv.dramaflix.ui.video.VideoDetailActivity
import app.prefs.UserPrefs
import app.prefs.VideoConfigPrefs
import app.playback.flow.UnlockDialog
import app.common.ToastRunnable

class PlayEventHandler(
    private val type: Int,
    private val activity: VideoDetailActivity,
    private val payload: Any
) {
    fun handle() {
        when (type) {
            0 -> {
                // startPlay is a safe call, so nothing starts when the fragment is absent.
                if ((payload as VideoPlayControlEvent).play) {
                    activity.shortPlayFragment?.startPlay()
                } else {
                    activity.pausePlayer()
                }
            }

            else -> {
                val event = payload as PurchaseVideoEvent
                val shortPlay = activity.shortPlayInfo
                if (shortPlay != null) {
                    // Only the first paid episode after the free ones can be unlocked
                    if (event.index == shortPlay.freeEpisodes + 1) {
                        // Set before branching and read back by the ad request below. Example:
                        // with 5 free episodes only index 6 gets here, and index 8 falls to the
                        // toast.
                        activity.lastIndex = event.index
                        // Coins equal to the cost are enough, so 10 coins against a cost of 10
                        // takes the ad path.
                        if (UserPrefs.isAutoUnlockShortPlay() && UserPrefs.getUserCoins() >= VideoConfigPrefs.getUnlockCostCoins()) {
                            activity.viewModel.requestAd(0, activity.lastIndex, shortPlay.id)
                        } else {
                            activity.pausePlayer()
                            val dialog = UnlockDialog(
                                activity,
                                shortPlay,
                                event.index
                            )
                            activity.unlockDialog = dialog
                            dialog.show()
                        }
                    } else {
                        // Posted to the main looper so the toast runs on the main thread.
                        Handler(Looper.getMainLooper()).post(ToastRunnable(
                            activity.getString(R.string.unlock_previous),
                            1
                        ))
                    }
                }
            }
        }
    }
}
