/*
 * Wraps an AppLovin MAX rewarded ad in the ShowableAd contract. load takes the MaxRewardedAd for
 * the unit id from MaxRewardedAd.getInstance with the current activity, attaches a
 * RewardLoadAdListener and arms a timeout. show installs a RewardShowAdListener carrying the
 * caller's reward callback, adds revenue tracking and shows on the given activity. srcAd is the
 * one state all methods share, and isReady requires a load first.
 */
package com.seldevio.ads.max

import android.app.Activity
import androidx.annotation.Keep
import com.applovin.mediation.ads.MaxRewardedAd
import app.ad.AdContextHolder
import ad.base.ShowableAd
import adapi.LoadCallback
import app.ads.FullscreenCallbacks as FullscreenCallback
import adapi.RewardCallback
import adapi.AdUnit
import app.ads.listener.RewardLoadAdListener
import app.ads.listener.RewardShowAdListener
import mapper.AdInfoMapper

@Keep
class MaxShortRewardAd(
    adUnit: AdUnit,
) : ShowableAd(adUnit) {
    private var srcAd: MaxRewardedAd? = null

    /**
     * Kept as JVM fields without getters so they do not clash with the isShowing() and
     * hasClickAd() overrides. This class only reads them.
     */
    @JvmField
    var isShowing: Boolean = false

    @JvmField
    var hasClickAd: Boolean = false

    override fun isShowing(): Boolean {
        return isShowing
    }

    override fun hasClickAd(): Boolean {
        return hasClickAd
    }

    override fun isReady(): Boolean {
        return srcAd?.isReady == true
    }

    override fun destroy() {
        super.destroy()
        log("destroy")
        srcAd?.destroy()
        srcAd = null
    }

    override fun load(callback: LoadCallback?, timeoutMills: Long) {
        log("load, timeout = $timeoutMills")
        if (isReady()) {
            log("load, ad is ready, callback success")
            callback?.onLoaded(this)
            callback?.onResult("", true)
            return
        }

        val activity = AdContextHolder.activity
        if (activity == null) {
            log("load, activity is null, callback failed")
            // Without an activity the load fails with "Activity is null", before any instance,
            // listener or timer is set up.
            callback?.onResult("Activity is null", false)
            return
        }

        val startLoadTime = System.currentTimeMillis()
        srcAd = MaxRewardedAd.getInstance(adUnit.unitId, activity)
        srcAd?.setListener(RewardLoadAdListener(this, startLoadTime, callback))
        AdContextHolder.analytics?.trackRequest(adUnit, scenesId)
        log("load start_id=${adUnit.unitId}")
        srcAd?.loadAd()

        isTimeout = false
        // Any pending timer from an earlier load is cleared, so only this load's timeout can
        // report failure.
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutHandler.postDelayed(
            {
                log("load timeout")
                isTimeout = true
                callback?.onResult("load time out", false)
            },
            timeoutMills,
        )
    }

    override fun show(activity: Activity, displayCallback: FullscreenCallback?, rewardCallback: RewardCallback?) {
        log("show  adRewardCallback = $rewardCallback")
        // Registered before the readiness check, so a not-ready show still reports failure to
        // displayCallback.
        addFullscreenDisplayCallback(displayCallback)
        if (!isReady()) {
            log("show, ad is not ready, callback show failed")
            callbackShowFailed("ad is not ready")
            return
        }

        // Replacing the load listener routes the show's events, along with rewardCallback, to
        // RewardShowAdListener.
        srcAd?.setListener(
            RewardShowAdListener(
                this@MaxShortRewardAd,
                rewardCallback,
            ),
        )
        srcAd?.setRevenueListener {
            AdContextHolder.analytics?.trackRevenue(adUnit, scenesId, AdInfoMapper.toAdInfo(it))
        }
        log("show, start")
        try {
            srcAd?.showAd(activity)
        } catch (e: Exception) {
            callbackShowFailed("")
        }
    }

}
