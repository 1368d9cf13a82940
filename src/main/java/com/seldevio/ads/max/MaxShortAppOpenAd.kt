/*
 * Wraps an AppLovin MAX app-open ad in the FullscreenAd contract. load builds a new MaxAppOpenAd
 * from the context in AdContextHolder, attaches a LoadAdListener, starts the request and arms a
 * timeout. show then swaps in a ShowAdListener and a revenue listener before showing. Every method
 * works through the one srcAd field, and isReady reads it, so show reports failure unless a load
 * has filled it.
 */
package com.seldevio.ads.max

import android.app.Activity
import androidx.annotation.Keep
import com.applovin.mediation.ads.MaxAppOpenAd
import app.ad.AdContextHolder
import ad.base.FullscreenAd
import adapi.AdUnit
import app.ads.FullscreenCallbacks as FullscreenCallback
import adapi.LoadCallback
import app.ads.listener.LoadAdListener
import app.ads.listener.ShowAdListener
import mapper.AdInfoMapper

@Keep
class MaxShortAppOpenAd(
    adUnit: AdUnit,
) : FullscreenAd(adUnit) {
    private var srcAd: MaxAppOpenAd? = null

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
        // An ad that is already loaded is reported at once with onLoaded and a true result, and no
        // new request or timeout is started.
        if (isReady()) {
            log("load, ad is ready, callback success")
            callback?.onLoaded(this)
            callback?.onResult("", true)
            return
        }

        val context = AdContextHolder.context
            ?: let {
                log("load, context is null, return")
                // Here onResult gets false with an empty message, and onLoaded is never called.
                callback?.onResult("", false)
                return
            }

        val startLoadTime = System.currentTimeMillis()
        // An instance left from an earlier load is destroyed, so it and its listener do not leak.
        srcAd?.destroy()
        MaxAppOpenAd(adUnit.unitId, context).apply {
            srcAd = this
            setListener(LoadAdListener(this@MaxShortAppOpenAd, startLoadTime, callback, 0))
        }
        AdContextHolder.analytics?.trackRequest(adUnit, scenesId)
        log("load start")
        srcAd?.loadAd()

        isTimeout = false
        // Clearing the handler drops the timer of any earlier load, so only the latest one can
        // fire. For example, a load with 5000 that comes 1000 ms after another leaves a single
        // timer, due 5000 ms after the second call.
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
                this@MaxShortAppOpenAd,
                0,
            ),
        )
        srcAd?.setRevenueListener {
            AdContextHolder.analytics?.trackRevenue(adUnit, scenesId, AdInfoMapper.toAdInfo(it))
        }
        log("show, start")
        try {
            srcAd?.showAd()
        } catch (e: Exception) {
            callbackShowFailed("")
        }
    }

}
