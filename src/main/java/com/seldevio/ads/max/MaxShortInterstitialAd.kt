/*
 * Wraps an AppLovin MAX interstitial in the FullscreenAd contract, built on the current activity
 * from AdContextHolder and shown on the activity passed to show. load creates the
 * MaxInterstitialAd with a LoadAdListener, starts the request and arms a timeout. show replaces
 * that listener with a ShowAdListener, adds revenue tracking and calls showAd. The isShowing and
 * hasClickAd fields are only read in this class.
 */
package com.seldevio.ads.max

import android.app.Activity
import androidx.annotation.Keep
import com.applovin.mediation.ads.MaxInterstitialAd
import app.ad.AdContextHolder
import ad.base.FullscreenAd
import adapi.AdUnit
import app.ads.FullscreenCallbacks as FullscreenCallback
import adapi.LoadCallback
import app.ads.listener.LoadAdListener
import app.ads.listener.ShowAdListener
import mapper.AdInfoMapper

@Keep
class MaxShortInterstitialAd(
    adUnit: AdUnit,
) : FullscreenAd(adUnit) {
    private var srcAd: MaxInterstitialAd? = null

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
            // Without an activity the load fails with the message "Activity is null", and no
            // listener or timer is set up.
            callback?.onResult("Activity is null", false)
            return
        }

        val startLoadTime = System.currentTimeMillis()
        // An instance left from an earlier load is destroyed, so it and its listener do not leak.
        srcAd?.destroy()
        MaxInterstitialAd(adUnit.unitId, activity).apply {
            srcAd = this
            setListener(LoadAdListener(this@MaxShortInterstitialAd, startLoadTime, callback, 1))
        }
        AdContextHolder.analytics?.trackRequest(adUnit, scenesId)
        log("load start")
        srcAd?.loadAd()

        isTimeout = false
        // Clearing the handler removes any timer left by an earlier load, so only this load's
        // timeout can report "load time out".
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

    fun show(activity: Activity, displayCallback: FullscreenCallback?) {
        log("show")
        // The display callback is registered before the readiness check, so a not-ready failure
        // from callbackShowFailed still reaches it.
        addFullscreenDisplayCallback(displayCallback)
        if (!isReady()) {
            log("show, ad is not ready, callback show failed")
            callbackShowFailed("ad is not ready")
            return
        }

        srcAd?.setListener(
            ShowAdListener(
                this@MaxShortInterstitialAd,
                1,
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
