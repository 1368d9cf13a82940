package app.playback.flow

import app.ads.AdManager
import app.analytics.Analytics
import app.callback.AdCallback
import app.config.ShortPlayInfoConfigurer
import app.feature.home.UnlockTipsCallback
import app.prefs.VideoConfigPrefs
import app.request.HttpRequestBuilder
import app.analytics.EventCategory
import app.analytics.EventKey
import com.tv.dramaflix.ui.video.VideoDetailActivity

/**
 * One class serves two roles. Type 0 runs as the ad-unlock click, any other type fills in the
 * unlock request.
 */
class UnlockAdLambda(private val dialog: UnlockDialog, private val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            // p1 is ignored here.
            0 -> {
                Analytics.logEvent(EventCategory.UNLOCK_POP,
                    Pair(EventKey.TYPE, "unlock_not_coin"),Pair(EventKey.ACTION, "click_ad"))
                // With no context no ad is shown. Any host other than VideoDetailActivity throws
                // at the cast.
                dialog.context?.run {
                    AdManager.showRewardAd(
                        this as VideoDetailActivity,
                        "detail_ad_unlock",
                        UnlockTipsCallback(11, this, dialog),
                        ShortPlayInfoConfigurer(dialog, 8),
                        dismissComplete = AdCallback(this, 2))
                }

            }
            else -> {
                (p1 as HttpRequestBuilder).run {
                    // p1 must be an HttpRequestBuilder and shortPlayInfo must be set, or this
                    // throws. freeEpisode falls back to 5 when the preference is missing.
                    params(
                        Pair("ellatiaId", dialog.shortPlayInfo!!.id),
                        Pair("whichEpisode", dialog.episodeIndex),
                        Pair("unlockType", 0),
                        Pair("freeEpisode", VideoConfigPrefs.getVideoConfigPrefs().getInt("sp_video_config_ep_free", 5)),
                        Pair("unlockCoins", VideoConfigPrefs.getUnlockCostCoins())
                    )
                }
            }

        }
    }
}
