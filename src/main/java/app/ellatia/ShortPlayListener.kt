/*
 * Handles the short-play SDK's detail-page callbacks for the tab fragment given as host. When an
 * episode plays, it reports the watch in the host's view-model scope, logs analytics and shows the
 * watch-all bar. When an episode finishes, it reports that and opens the video detail screen at
 * the same index. The host's paused flag halts playback that starts while the fragment is paused.
 * Error 10011 is answered by posting a runnable to the host's handler.
 */
package app.ellatia

import android.view.View
import app.analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics.EventCategory
import app.analytics.EventKey
import app.log.Logger
import app.navigation.openVideoDetail
import app.prefs.UserPrefs
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.tv.dramaflix.R

class ShortPlayListener(private val host: ShortPlayTabFragment) : PSSDK.ShortPlayDetailPageListener {

    override fun onShortPlayPlayed(shortPlay: ShortPlay?, index: Int) {
        // A play callback can arrive after onPause; pausing here stops background playback, and
        // the early return skips the report and the bar.
        if (host.paused) {
            host.detailFragment?.pausePlay()
            return
        }
        if (shortPlay != null) {
            // runCatching keeps a failed watch report from reaching the view-model scope, so one
            // network error cannot cancel the other launches.
            host.viewModel.viewModelScope.launch { runCatching { WatchReportJob(shortPlay.id, index)(this) } }
            Analytics.logEvent(
                EventCategory.DRAMA_PLAY,
                EventKey.ID to shortPlay.id,
                EventKey.EP to index,
                EventKey.SOURCE to "shorts_tab"
            )
        }

        val binding = host.binding
        binding.llWatchAll.visibility = View.VISIBLE

        // The saved preference marks the guide as shown, but the host flag itself is not changed
        // here.
        if (!host.fingerGuideShown) {
            binding.llWatchAll.setBackgroundResource(R.drawable.shape_23)
            UserPrefs.userPrefs.edit().putBoolean("sp_user_show_watch_full_ep_guide", true).apply()
            binding.lottieFinger.visibility = View.VISIBLE
        }
    }

    override fun onPlayFailed(error: PSSDK.ErrorInfo): Boolean {
        Analytics.logEvent(EventCategory.ERROR_CODE, EventKey.CODE to error.code)
        // Only code 10011 returns true and posts VisibilityRunnable with mode 1. Every other code
        // is logged and returns false.
        if (error.code != 10011) return false
        host.handler.post(VisibilityRunnable(host, 1))
        return true
    }

    override fun onVideoPlayCompleted(shortPlay: ShortPlay?, index: Int) {
        if (shortPlay != null) {
            Analytics.logEvent(
                EventCategory.DRAMA_PLAY_END,
                EventKey.ID to shortPlay.id,
                EventKey.EP to index,
                EventKey.SOURCE to "shorts_tab"
            )
            host.viewModel.viewModelScope.launch { runCatching { WatchFinishReport(shortPlay.id, index)(this) } }
            host.openVideoDetail(
                "open_Source" to "shorts_tab",
                "SHORT_PLAY_ID" to shortPlay.id,
                "openVideoList" to false,
                "playNextIndex" to index
            )
        }
    }

    override fun onVideoInfoFetched(shortPlay: ShortPlay?, index: Int, videoPlayInfo: PSSDK.VideoPlayInfo?) {}

    override fun onVideoPlayStateChanged(shortPlay: ShortPlay?, index: Int, state: Int) {
        when (state) {
            // State 1 while paused stops playback outright; state 2 only logs the fragment's
            // visibility flags.
            1 -> if (host.paused) host.detailFragment?.stopPlay()
            2 -> Logger.log(
                "isVisible = " + host.isVisible + " isHidden = " + host.isHidden + " isPause = " + host.paused,
            )
        }
    }

    override fun showAdIfNeed(shortPlay: ShortPlay?, index: Int, listener: PSSDK.ShortPlayBlockResultListener?) {}
    override fun onEnterImmersiveMode() {}
    override fun onExitImmersiveMode() {}
    /**
     * No episode is ever blocked, and the ad and immersive-mode hooks above do nothing.
     */
    override fun isNeedBlock(shortPlay: ShortPlay?, index: Int): Boolean = false
}
