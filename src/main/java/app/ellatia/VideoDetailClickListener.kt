/*
 * Routes the video detail screen's callbacks by a type code fixed at construction. invoke casts
 * its argument for each type and then closes the screen, checks progress, fills request params,
 * shows loading or updates unlocks; View clicks go on to onViewClick. Both methods read and write
 * the activity's countDownState and shortPlayInfo.
 */
package app.ellatia

import android.view.View
import app.ads.AdManager
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.prefs.VideoConfigPrefs
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.drake.net.utils.scopeNetLife
import app.playback.flow.EpisodeListSheet
import com.tv.dramaflix.ui.video.VideoDetailActivity

class VideoDetailClickListener(private val activity: VideoDetailActivity, private val type: Int) : (Any?) -> Unit {

    /**
     * Types 1, 7 and 8 reach here from invoke with a View; the else branch runs for types that
     * invoke also sends to its own else, meaning those outside 0 to 9.
     */
    fun onViewClick(view: View) {
        when (type) {
            1 -> {
                Analytics.logEvent(
                    EventCategory.DRAMA_DETAIL_ACTION, EventKey.ACTION to "click_timed_purse"
                )
                // The reward ad is offered only when countDownState equals mode.
                // VideoDetailRunnable type 0 sets that once progress reaches 99; otherwise only a
                // not_time_rewards event is logged.
                if (activity.countDownState == activity.mode) {
                    AdManager.showRewardAd(
                        activity, "timed", onShown = VideoDetailAction(activity, 0),
                        onRewarded = { activity.scopeNetLife { claimReward(activity, view) } },
                        notReadyCallback = VideoDetailAction(activity, 1)
                    )
                } else {
                    Analytics.logEvent(
                        EventCategory.TIMED_RESULT,
                        EventKey.ACTION to "not_time_rewards",
                        EventKey.SOURCE to "drama_detail"
                    )
                }
            }
            7 -> {
                val info = activity.shortPlayInfo
                if (info != null) {
                    Analytics.logEvent(
                        EventCategory.DRAMA_DETAIL_ACTION,
                        EventKey.ACTION to "click_share",
                        EventKey.ID to info.id
                    )
                    ShareHelper.share(activity, "ellatia", info.id)
                }
            }
            8 -> {
                Analytics.logEvent(
                    EventCategory.DRAMA_DETAIL_ACTION, EventKey.ACTION to "click_choose"
                )
                val info = activity.shortPlayInfo
                if (info != null) {
                    activity.pausePlayer()
                    val sheet = EpisodeListSheet()
                    sheet.playInfo = info
                    // show throws IllegalStateException if the fragment manager has already saved
                    // its state; the click is then dropped.
                    try {
                        sheet.show(activity.supportFragmentManager, "list")
                    } catch (e: IllegalStateException) {
                    }
                }
            }
            else -> {
                activity.scopeNetLife { ToggleCollectAction(activity).toggle(this) }
            }
        }
    }

    override fun invoke(v: Any?) {
        when(type) {
            0 -> {

                // True pauses playback and shows the drama_recommend ad; false skips both, and
                // either way the activity finishes.
                if (v as Boolean) {
                    activity.pausePlayer()
                    AdManager.showWithPopClose(activity, "drama_recommend", null, null)
                }
                activity.finish()
            }
            1 -> {
                onViewClick(v  as View)
            }
            2 -> {
                // Any Number is accepted; toFloat().toInt() truncates, so 99.7 becomes 99 and
                // passes the check.
                val position = (v as Number).toFloat().toInt()

                // Posting the runnable sets countDownState to mode, so later progress updates fail
                // this check unless mode is 0.
                if (position >= 99 && activity.countDownState == 0) {
                    activity.handler?.post(VideoDetailRunnable(activity, 0))
                }
            }
            3 -> {
                // Fills the request with the play id and the free-episode count from prefs, which
                // defaults to 5 when the key is absent.
                v  as (UrlRequest)
                v .param("ellatiaId", activity.shortPlayId)
                v .param("freeEpisodes", VideoConfigPrefs.videoConfigPrefs.getInt("sp_video_config_ep_free", 5))

            }
            4 -> {
                v as Boolean
                activity.showLoading(v)
            }
            5 -> {
                v as String
                // Dismisses the unlock dialog 200 ms later through the type 4 runnable.
                activity.handler?.postDelayed(VideoDetailRunnable(activity, 4), 200L)
            }
            6 -> {
                v as  Int
                if (activity.shortPlayInfo != null) {
                    activity.shortPlayInfo!!.currentADUnlockCount=v
                }
            }
            7 -> {
                onViewClick(v as View)
            }
            8 -> {
                onViewClick(v as View)
            }
            9 -> {
                val request = (v as (BodyRequest))
                val ellatiaId = activity.shortPlayId
                var status = 0
                // status mirrors the flag before toggling: 1 when collect is 1, and 0 for any
                // other value.
                if (activity.shortPlayInfo!!.collect == 1) {
                     status = 1
                }
                request.param("ellatiaId", ellatiaId)
                request.param("status", status)

            }
            else ->  {
                onViewClick(v  as View)
            }
        }
    }
}
