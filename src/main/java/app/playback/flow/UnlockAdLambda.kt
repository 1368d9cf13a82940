package app.playback.flow

import app.ads.AdManager
import app.analytics.Analytics
import app.ellatia.ResetFlagAction
import app.ellatia.VideoDetailAction
import app.prefs.VideoConfigPrefs
import com.drake.net.request.BodyRequest
import app.analytics.EventCategory
import app.analytics.EventKey
import com.tv.dramaflix.ui.video.VideoDetailActivity

/**
 * One class serves two roles. Type 0 runs as the ad-unlock click, any other type fills in the
 * unlock request.
 */
class UnlockAdLambda(private val dialog: UnlockDialog, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            // value is ignored here.
            0 -> {
                Analytics.logEvent(EventCategory.UNLOCK_POP,
                    Pair(EventKey.TYPE, "unlock_not_coin"),Pair(EventKey.ACTION, "click_ad"))
                // With no context no ad is shown. Any host other than VideoDetailActivity throws
                // at the cast.
                dialog.context?.run {
                    val activity = this as VideoDetailActivity
                    AdManager.showRewardAd(
                        activity,
                        "detail_ad_unlock",
                        // Shown: the blocked page's next gate check is skipped once and the
                        // dialog closes.
                        onShown = { ResetFlagAction(activity.viewModel, 0)(); ResetFlagAction(activity.viewModel, 1)() },
                        // Rewarded: unlock through the ad (unlock type 1).
                        onRewarded = { dialog.shortPlayInfo?.let { activity.viewModel.requestAd(1, dialog.episodeIndex, it.id) } },
                        // Closed: playback resumes, so an episode unlocked while the ad covered
                        // the screen plays.
                        onClosed = VideoDetailAction(activity, 2))
                }

            }
            else -> {
                (value as BodyRequest).run {
                    // value must be a BodyRequest and shortPlayInfo must be set, or this
                    // throws. freeEpisode falls back to 5 when the preference is missing.
                    param("ellatiaId", dialog.shortPlayInfo!!.id)
                    param("whichEpisode", dialog.episodeIndex)
                    param("unlockType", 0)
                    param("freeEpisode", VideoConfigPrefs.videoConfigPrefs.getInt("sp_video_config_ep_free", 5))
                    param("unlockCoins", VideoConfigPrefs.getUnlockCostCoins())
                }
            }

        }
    }
}
