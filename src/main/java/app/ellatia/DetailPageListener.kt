/*
 * Connects the short-play SDK's detail-page callbacks to VideoDetailActivity's state. isNeedBlock
 * and showAdIfNeed gate episodes past shortPlayInfo.freeEpisodes: the first locked episode leads
 * either to an ad request through the view model (auto-unlock on and enough coins) or to an
 * UnlockDialog, and any later one leads to a toast. showAdIfNeed stores the SDK's result listener
 * in activity.shortPlayBlockListener, and onShortPlayPlayed and onPlayFailed clear it. playFailed
 * is set when an episode is blocked, and a change to play state 2 reads it and then resets it, so
 * a blocked episode shows no pause ad.
 */
package app.ellatia

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.ad.VideoPauseView
import analytics.EventTracker
import app.ad.AdContextHolder
import app.ads.AdManager
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.common.ToastRunnable
import app.log.Logger
import app.playback.flow.UnlockDialog
import app.prefs.UserPrefs
import app.prefs.VideoConfigPrefs
import app.prefs.VideoDataPrefs
import com.tv.dramaflix.ui.video.VideoDetailActivity
import org.json.JSONObject

/**
 * 短剧SDK详情页回调。
 */
class DetailPageListener(val activity: VideoDetailActivity) : PSSDK.ShortPlayDetailPageListener {

    /**
     * Blocks only when index > freeEpisodes. With freeEpisodes 5, index 5 plays and index 6 is
     * blocked. A null shortPlayInfo never blocks. Clearing the handler stops work that was posted
     * earlier, and leaving immersive mode brings groupBtn back through onExitImmersiveMode.
     */
    override fun isNeedBlock(shortPlay: ShortPlay?, index: Int): Boolean {
        Logger.log("video_isNeedBlock=" + index + "_freeEpisodes=" + activity.shortPlayInfo?.freeEpisodes)
        val info = activity.shortPlayInfo
        if (info != null && index > info.freeEpisodes) {
            Logger.log("未解锁_index=" + index + "__freeEpisodes=" + info.freeEpisodes)
            activity.lastIndex = index
            activity.handler?.removeCallbacksAndMessages(null)
            activity.shortPlayFragment?.requestStopImmersiveMode()
            return true
        }
        Logger.log("已解锁_index=" + index + "__freeEpisodes=" + activity.shortPlayInfo?.freeEpisodes)
        return false
    }

    override fun onEnterImmersiveMode() {
        activity.binding.groupBtn.visibility = View.GONE
        activity.binding.btnShare.visibility = View.GONE
        activity.binding.tvShare.visibility = View.GONE
    }

    /**
     * Only groupBtn comes back, so the share button and its label stay hidden once immersive mode
     * has been entered.
     */
    override fun onExitImmersiveMode() {
        activity.binding.groupBtn.visibility = View.VISIBLE
    }

    override fun onPlayFailed(error: PSSDK.ErrorInfo): Boolean {
        activity.shortPlayBlockListener = null
        Analytics.logEvent(
            EventCategory.ERROR_CODE,
            EventKey.CODE to error.code, EventKey.ID to activity.shortPlayId
        )
        // Only code 10011 is handled here, by posting VideoDetailRunnable 6 (the not-available
        // view), and returns true; every other code returns false.
        if (error.code == 10011) {
            activity.handler?.post(VideoDetailRunnable(activity, 6))
            return true
        }
        return false
    }

    /**
     * The position is kept in shortPlayInfo.current and currentPlayIndex. It is saved to
     * VideoDataPrefs, keyed by play id, only when shortPlay is non-null.
     */
    override fun onShortPlayPlayed(shortPlay: ShortPlay?, position: Int) {
        activity.shortPlayInfo?.current = position
        activity.currentPlayIndex = position
        activity.viewModel.onEpisodeSwitched(activity, position)
        if (shortPlay != null) {
            Analytics.logEvent(
                EventCategory.DRAMA_PLAY, EventKey.ID to activity.shortPlayId,
                EventKey.EP to position, EventKey.SOURCE to "drama_detail"
            )
            VideoDataPrefs.setCurrentEpIndex(position, shortPlay.id)
            activity.viewModel.track(WatchReportJob(shortPlay.id, position))
        }
        // Once an episode starts playing, a block listener left over from showAdIfNeed is dropped.
        activity.shortPlayBlockListener = null
    }

    override fun onVideoInfoFetched(shortPlay: ShortPlay?, index: Int, videoPlayInfo: PSSDK.VideoPlayInfo?) {
    }

    /**
     * Completion is tracked and logged only when the SDK passes a non-null shortPlay.
     */
    override fun onVideoPlayCompleted(shortPlay: ShortPlay?, index: Int) {
        if (shortPlay != null) {
            activity.viewModel.track(WatchFinishReport(shortPlay.id, index))
            Analytics.logEvent(
                EventCategory.DRAMA_PLAY_END, EventKey.ID to shortPlay.id, EventKey.EP to index, EventKey.SOURCE to "drama_detail"
            )
        }
    }

    override fun onVideoPlayStateChanged(shortPlay: ShortPlay?, index: Int, playState: Int) {
        // In state 1, playback is stopped again while the hot-drama recommendation popup is
        // showing.
        if (playState == 1) {
            if (activity.hotDramaRecommendPop?.isShowing == true) {
                activity.shortPlayFragment?.stopPlay()
            }
        } else if (playState == 2) {
            // Skipped when the activity is paused or the pause came from a blocked episode.
            if (!activity.paused && !activity.playFailed) {
                // A missing native_ad holder counts as not ready.
                val isReady = AdContextHolder.get("native_ad")?.hasReadyAd() ?: false
                Logger.log("isNativeAdReady, isReady = " + isReady)
                if (!isReady) {
                    // 原生广告未就绪时上报场景触达
                    try {
                        val json = JSONObject()
                        json.put("ad_type", "Native")
                        json.put("result", "not_show_not_ready")
                        if (!TextUtils.isEmpty("drama_pause")) {
                            json.put("scenes_id", "drama_pause")
                        }
                        EventTracker.track("scene_reach", json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val root: ViewGroup? = activity.contentRoot()
                    if (root != null) {
                        // Removing any earlier tagged view first keeps at most one pause view in
                        // the root.
                        if (root.findViewWithTag<View>("pause_view_tag") != null) {
                            root.removeView(root.findViewWithTag<View>("pause_view_tag"))
                        }
                        val pauseView = VideoPauseView(activity)
                        pauseView.tag = "pause_view_tag"
                        pauseView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                        pauseView.setOnDismissCallback { root.removeView(pauseView) }
                        root.addView(pauseView)
                        // The ad is loaded on a later pass of the main loop, after the view has
                        // been added to the root.
                        pauseView.post { AdManager.showNativeAd(pauseView.binding.layoutAdContainer, "drama_pause") }
                    }
                }
            }
            // Reset on every state-2 change, so only the first pause after a block is skipped.
            activity.playFailed = false
        }
    }

    override fun showAdIfNeed(shortPlay: ShortPlay?, index: Int, resultListener: PSSDK.ShortPlayBlockResultListener) {
        Logger.log("video_showAdIfNeed_index=" + index + "_freeEpisodes=" + activity.shortPlayInfo?.freeEpisodes)
        val info = activity.shortPlayInfo
        if (info != null) {
            // With freeEpisodes 5, index 6 takes this path. If auto-unlock is on and the user has
            // 30 coins against a cost of 20, an ad request with mode 0 is made instead of showing
            // the dialog.
            if (index == info.freeEpisodes + 1) {
                if (UserPrefs.isAutoUnlockShortPlay() && UserPrefs.getUserCoins() >= VideoConfigPrefs.getUnlockCostCoins()) {
                    if (shortPlay != null) {
                        activity.viewModel.requestAd(0, index, shortPlay.id)
                    }
                } else {
                    activity.playFailed = true
                    // isPaused (set by ResetFlagAction action 0) suppresses exactly one dialog and
                    // is cleared. These early returns skip the assignment at the end, so the
                    // listener is not stored.
                    if (activity.viewModel.isPaused) {
                        activity.viewModel.isPaused = false
                        return
                    }
                    // An unlock dialog that is already showing is not opened a second time.
                    if (activity.unlockDialog?.isShowing == true) {
                        return
                    }
                    activity.viewModel.onEpisodeSwitched(activity, index)
                    UnlockDialog(activity, info, index).also { activity.unlockDialog = it }.show()
                }
            } else if (index >= info.freeEpisodes + 2) {
                activity.playFailed = true
                Handler(Looper.getMainLooper()).post(ToastRunnable(activity.getString(R.string.unlock_previous), 1))
            }
        }
        // Stored on every path that does not return early, including when shortPlayInfo is null.
        activity.shortPlayBlockListener = resultListener
    }
}
