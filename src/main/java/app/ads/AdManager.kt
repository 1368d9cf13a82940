/*
 * Builds ad pools from the stored ad-id config and decides, per request, whether an interstitial,
 * rewarded or native ad may be shown. initAdConfig has to run before the show methods, because
 * each show method looks its pool up by placement name in AdContextHolder. When the pool or a
 * ready ad is missing, a show method only tracks an event. Interstitial requests pass time and
 * count gates read from two preference stores, and showWithPopClose adds its own gates before
 * calling showInterstitial. Rewarded requests may fall back to an interstitial that has the better
 * priority, or wait on a loading dialog while the reward pool loads.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.FrameLayout
import com.seldevio.ads.max.MaxShortInterstitialAd
import com.seldevio.ads.max.MaxShortNativeAd
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.AdIdConfig
import com.tv.dramaflix.data.model.AdIdPriorityConfig
import app.dispatch.TaskDispatcher
import app.home.LoadingAdDialog
import android.widget.Toast
import app.prefs.AdConfigPrefs
import app.prefs.CommonConfigPrefs
import ad.base.ShowableAd
import adconfig.AdFormat
import adconfig.AdPlacement
import adapi.AdUnit
import analytics.EventTracker
import callback.CallbackWrapper
import chain.ChainedCallback
import nativead.NativeAdShowListener
import org.json.JSONObject
import app.ad.loader.AdLoader as AdPool
import adapi.RewardCallback as RewardListener
import app.ads.FullscreenCallbacks as AdShowListener
import app.ad.AdContextHolder
import kotlin.jvm.internal.Ref

/**
 * Registers the MAX ad placements and shows interstitial, rewarded and native ads,
 * reporting a "scene_reach" event whenever an ad is not shown.
 */
object AdManager {

    /** Registers the placements again from the stored ad-id config and preloads every pool. */
    fun reload() {
        initAdConfig()
        AdContextHolder.loaders.values.forEach { it.preload(scenesId = AdContextHolder.loadScenes) }
    }

    /**
     * Reads the ad-id config, or AdIdConfig.default when none is stored, and turns each non-null
     * id list into one AdPlacement. A null list adds no placement, but an empty non-null list
     * still adds one with a count of zero. Only the native list is replaced by the default when it
     * is null or empty.
     */
    fun initAdConfig() {
        val adConfig = CommonConfigPrefs.getAdIdConfig() ?: AdIdConfig.default

        val currentMediationStr = CommonConfigPrefs.commonConfigPrefs.getString("sp_ad_mediation", "") ?: ""
        // Only MAX placements are registered below, whatever mediation is stored.
        when (currentMediationStr) {
            "ADMOB" -> Unit
            "TOP_ON" -> Unit
        }

        val interstitialAdIdList =
            adConfig.maxInterstitialIdList?.let { mapAdIdConfigList(it, "int_max_") }
        val rewardAdIdList =
            adConfig.maxRewardIdList?.let { mapAdIdConfigList(it, "int_max_") }
        val openSessionAdIdList =
            adConfig.maxOpenSessionIdList?.let { mapAdIdConfigList(it, "appopen_session_max_") }
        val openStartAdIdList =
            adConfig.maxOpenIdList?.let { mapAdIdConfigList(it, "appopen_start_max_") }
        // Writes the default native ids into adConfig itself, so the native placement is built
        // from them rather than being skipped.
        if (adConfig.maxNativeIdList.isNullOrEmpty()) {
            adConfig.maxNativeIdList = AdIdConfig.default.maxNativeIdList
        }
        val nativeAdIdList =
            adConfig.maxNativeIdList?.let { mapAdIdConfigList(it, "native_max_") }

        val loaderConfigList = mutableListOf<AdPlacement>()
        // Each placement's count is the size of its id list; for example, three interstitial ids
        // give a count of 3.
        interstitialAdIdList?.let { loaderConfigList.add(AdPlacement("int_ad", AdFormat.INTERSTITIAL, it.size, interstitialAdIdList)) }
        rewardAdIdList?.let { loaderConfigList.add(AdPlacement("reward_ad", AdFormat.REWARD, it.size, rewardAdIdList)) }
        openSessionAdIdList?.let { loaderConfigList.add(AdPlacement("splash_session_ad", AdFormat.SPLASH, it.size, openSessionAdIdList)) }
        openStartAdIdList?.let { loaderConfigList.add(AdPlacement("splash_start_ad", AdFormat.SPLASH, it.size, openStartAdIdList)) }
        nativeAdIdList?.let { loaderConfigList.add(AdPlacement("native_ad", AdFormat.NATIVE, it.size, nativeAdIdList)) }

        // Reuse an existing pool for a placement name, otherwise create one.
        for (placement in loaderConfigList) {
            // Pools are keyed by placement name. An existing pool keeps its state and only gets
            // the new config, and pools whose placement is absent from this run stay in the map
            // unchanged.
            val pool = AdContextHolder.loaders[placement.name]
            if (pool == null) {
                AdContextHolder.loaders[placement.name] = AdPool(placement)
                continue
            }
            pool.config = placement
        }
    }

    private fun mapAdIdConfigList(
        list: List<AdIdPriorityConfig>,
        priorityInfoPrefix: String
    ): MutableList<AdUnit> {
        // Destructures each entry as (priority, id) and labels it prefix plus priority, so
        // priority 2 under native_max_ becomes native_max_2.
        return list.map { (priority, id) ->
            val priorityInfo = priorityInfoPrefix + priority
            AdUnit(priorityInfo, priority, id)
        }.toMutableList()
    }

    /**
     * Shows a native ad only when the native_ad pool returns a MaxShortNativeAd that is ready. Any
     * other result, including a missing pool or a null fetch, is tracked as not_show_not_ready.
     */
    fun showNativeAd(container: FrameLayout, scenesId: String) {
        val adLoader = AdContextHolder.get("native_ad")
        val rawAd= adLoader?.fetch(scenesId)

        if (rawAd is MaxShortNativeAd) {
            if (rawAd.isReady()) {
                rawAd.scenesId = scenesId
                rawAd.show(container, NativeAdShowListener())
                return
            }
        }

        try {
            // JSON building and tracking sit in a try block, so any exception is printed and never
            // reaches the caller. scenes_id is left out when the id is empty.
            val j= JSONObject()
            j.put("ad_type", "Native")
            j.put("result", "not_show_not_ready")
            if (!TextUtils.isEmpty(scenesId)) {
                j.put("scenes_id", scenesId)
            }
            EventTracker.track("scene_reach", j)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false and tracks not_show_all_scene while less than the configured interval (60000
     * ms by default) has passed since the stored last show time. For example, a show 30000 ms ago
     * gives interval 30000 < 60000 and blocks. Otherwise it calls showMaxInterstitial and returns
     * true, even if that call then finds no ready ad.
     */
    fun showInterstitial(
        activity: Activity,
        scenesId: String,
        onShown: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null
    ): Boolean {
        val adPrefs = AdConfigPrefs.adConfigPrefs
        val configInterval = adPrefs.getLong("sp_ad_config_interstitialTimeInterval", 60_000L)

        val now = System.currentTimeMillis()
        val prefs = CommonConfigPrefs.commonConfigPrefs
        val lastShowTime = prefs.getLong("app_inter_ad_show_time_all_scenes", 0L)
        val interval = now - lastShowTime

        if (interval < configInterval) {
            try {
                val j= JSONObject()
                j.put("ad_type", "Interstitial")
                j.put("result", "not_show_all_scene")
                if (!TextUtils.isEmpty(scenesId)) {
                    j.put("scenes_id", scenesId)
                }
                EventTracker.track("scene_reach", j)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        } else {
            // Only onClosed is passed on, wrapped in CallbackWrapper with 2; the click and failure
            // callbacks are null.
            showMaxInterstitial(activity, scenesId, onShown, null, null, CallbackWrapper(onClosed, 2))
            return true
        }
    }

    /**
     * Shows a rewarded video when either the reward pool or the interstitial pool has a ready ad,
     * because showRewardedVideo may pick the interstitial. Otherwise it tracks not_show_not_ready,
     * calls notReadyCallback, shows a LoadingAdDialog and asks the reward pool to load within
     * CommonConfigPrefs.getRewardLoadingTime().
     */
    fun showRewardAd(
        activity: Activity,
        scenesId: String,
        onShown: (() -> Unit)? = null,
        onRewarded: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        notReadyCallback: (() -> Unit)? = null
    ) {
        val hasRewardReady = AdContextHolder.get("reward_ad")?.hasReadyAd() ?: false
        val hasInterReady= AdContextHolder.get("int_ad")?.hasReadyAd() ?: false
        val hasAd = hasRewardReady || hasInterReady

        if (!hasAd) {
            try {
                val j= JSONObject()
                j.put("ad_type", "RewardedVideo")
                j.put("result", "not_show_not_ready")
                if (!TextUtils.isEmpty(scenesId)) {
                    j.put("scenes_id", scenesId)
                }
                EventTracker.track("scene_reach", j)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (hasAd) {
            showRewardedVideo(activity, scenesId, onShown, onClicked, null, onRewarded, onClosed)
        } else {
            notReadyCallback?.invoke()
            // The dialog sets beEnded when it is closed or times out. Once it is true, the load
            // result below is ignored.
            val beEnded = Ref.BooleanRef()
            val dialog = LoadingAdDialog(activity) { ended -> if (ended) beEnded.element = true }
            dialog.show()
            // If the dialog has already ended, the result is dropped. Otherwise the dialog is
            // dismissed and the ad is shown, or a failure toast is posted to the main looper so
            // that it is built on the main thread whatever thread delivers the result.
            AdContextHolder.get("reward_ad")?.load(scenesId, CommonConfigPrefs.getRewardLoadingTime(), AdLoadCallback(1) { loaded ->
                if (!beEnded.element) {
                    dialog.dismiss()
                    if (loaded) {
                        showRewardedVideo(activity, scenesId, onShown, onClicked, null, onRewarded, onClosed)
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(TaskDispatcher.getApp(),
                                TaskDispatcher.getApp().getString(R.string.reward_loading_failed),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            })
        }
    }

    /**
     * Gates pop-close interstitials in three steps. First, the first free-count calls (0 by
     * default) are skipped as not_show_new_protect. Next, a separate pop-close interval applies.
     * Finally, showInterstitial applies its own global interval. Returns false whenever a gate
     * blocks.
     */
    fun showWithPopClose(
        activity: Activity,
        scenesId: String,
        onShown: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null
    ): Boolean {
        val adPrefs = AdConfigPrefs.adConfigPrefs
        val configCount = adPrefs.getInt("sp_video_config_popCloseInterstitialFreeCount", 0)

        val prefs = CommonConfigPrefs.commonConfigPrefs
        var showCount = prefs.getInt("app_inter_ad_pop_close_show_count", 0)

        // For example, with a free count of 2, calls one and two store counts 1 and 2 and return
        // false. The third call finds 2 < 2 false and moves on to the interval check. The counter
        // is written only while it is below the limit, so it stops at the free count.
        if (showCount < configCount) {
            showCount++
            prefs.edit().putInt("app_inter_ad_pop_close_show_count", showCount).apply()

            try {
                val j = JSONObject()
                j.put("ad_type", "Interstitial")
                j.put("result", "not_show_new_protect")
                if (!TextUtils.isEmpty(scenesId)) {
                    j.put("scenes_id", scenesId)
                }
                EventTracker.track("scene_reach", j)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        } else {
            val configInterval = adPrefs.getLong("sp_video_config_popCloseInterstitialTimeInterval", 60_000L)
            val now = System.currentTimeMillis()
            val lastShowTime = prefs.getLong("app_inter_ad_pop_close_show_time", 0L)
            val interval = now - lastShowTime

            if (interval < configInterval) {
                try {
                    val j= JSONObject()
                    j.put("ad_type", "Interstitial")
                    j.put("result", "not_show_same_scene")
                    if (!TextUtils.isEmpty(scenesId)) {
                        j.put("scenes_id", scenesId)
                    }
                    EventTracker.track("scene_reach", j)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            } else {
                // Both callbacks are wrapped in CallbackWrapper before showInterstitial wraps
                // onClosed again, and its result is returned as is.
                return showInterstitial(activity, scenesId, CallbackWrapper(onShown, 3), CallbackWrapper(onClosed, 4))
            }
        }
    }

    /**
     * Shows an interstitial from the int_ad pool only when fetch returns a ready
     * MaxShortInterstitialAd, tagging it with scenesId first. A not-ready ad and a missing or
     * other-typed ad both track the same not_show_not_ready event.
     */
    fun showMaxInterstitial(
        activity: Activity,
        scenesId: String,
        onShown: (() -> Unit)?,
        onClicked: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        onClosed: (() -> Unit)?
    ) {
        val adLoader = AdContextHolder.get("int_ad")
        val rawAd = adLoader?.fetch(scenesId)

        if (rawAd is MaxShortInterstitialAd) {
            if (rawAd.isReady()) {
                rawAd.scenesId = scenesId
                rawAd.show(activity, AdShowListener(onShown, onClicked, onFailed, onClosed, 0))
            } else {
                try {
                    val j= JSONObject()
                    j.put("ad_type", "Interstitial")
                    j.put("result", "not_show_not_ready")
                    if (!TextUtils.isEmpty(scenesId)) {
                        j.put("scenes_id", scenesId)
                    }
                    EventTracker.track("scene_reach", j)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            try {
                val j= JSONObject()
                j.put("ad_type", "Interstitial")
                j.put("result", "not_show_not_ready")
                if (!TextUtils.isEmpty(scenesId)) {
                    j.put("scenes_id", scenesId)
                }
                EventTracker.track("scene_reach", j)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches one candidate from each pool and compares their priority values, using 100 for a
     * missing ad. For example, interstitial priority 1 against reward priority 3 gives 1 < 3, so
     * the interstitial is shown and onRewarded is chained with onClosed through ChainedCallback.
     * With equal priorities, or with both ads missing, the rewarded path runs.
     */
    fun showRewardedVideo(
        activity: Activity,
        scenesId: String,
        onShown: (() -> Unit)?,
        onClicked: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        onRewarded: (() -> Unit)?,
        onClosed: (() -> Unit)?
    ) {
        val rewardLoader = AdContextHolder.get("reward_ad")
        val rewardRaw = rewardLoader?.fetch(scenesId)

        val intLoader = AdContextHolder.get("int_ad")
        val intRaw= intLoader?.fetch(scenesId)

        val rewardPriority = rewardRaw?.priority ?: 100
        val interPriority = intRaw?.priority ?: 100

        // A lower priority value wins; on a tie the rewarded ad is used.
        if (interPriority < rewardPriority) {
            showMaxInterstitial(activity, scenesId, onShown, onClicked, onFailed, ChainedCallback(1, onRewarded, onClosed))
            return
        }

        // The rewarded path fetches from the reward pool again instead of reusing rewardRaw. The
        // safe cast sends a null or non-ShowableAd result to the not_show_not_ready branch.
        val adLoader = AdContextHolder.get("reward_ad")
        val rewardAd = adLoader?.fetch(scenesId) as? ShowableAd
        if (rewardAd is ShowableAd) {
            if (rewardAd.isReady()) {
                rewardAd.scenesId = scenesId
                rewardAd.show(activity, AdShowListener(onShown, onClicked, onFailed, onClosed, 1), RewardListener(onRewarded))
            } else {
                try {
                    val j = JSONObject()
                    j.put("ad_type", "RewardedVideo")
                    j.put("result", "not_show_not_ready")
                    if (!TextUtils.isEmpty(scenesId)) {
                        j.put("scenes_id", scenesId)
                    }
                    EventTracker.track("scene_reach", j)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            try {
                val j= JSONObject()
                j.put("ad_type", "RewardedVideo")
                j.put("result", "not_show_not_ready")
                if (!TextUtils.isEmpty(scenesId)) {
                    j.put("scenes_id", scenesId)
                }
                EventTracker.track("scene_reach", j)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
