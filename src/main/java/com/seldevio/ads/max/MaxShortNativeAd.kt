/*
 * Loads an AppLovin MAX native ad into a view built from a registered layout template, then places
 * that view into a caller's container. load creates a MaxNativeAdLoader with a NativeAdListener,
 * binds the template's view ids into a MaxNativeAdView and arms a timeout. srcAd and srcNativeAd
 * are public and are not filled by this class, and isReady only checks srcAd. show moves the view
 * into the container and stores displayCallback, which callbackDisplay notifies once, together
 * with a display tracking event.
 */
package com.seldevio.ads.max

import android.view.ViewGroup
import androidx.annotation.Keep
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import ad.base.ShortAd
import ad.base.NativeTemplateRegistry
import adapi.NativeDisplayCallback
import adapi.LoadCallback
import adapi.AdUnit
import adapi.MediationType
import adview.AttachStateListener
import app.ad.AdContextHolder
import app.ads.listener.NativeAdListener
import mapper.AdInfoMapper

@Keep
class MaxShortNativeAd(
    adUnit: AdUnit,
) : ShortAd(adUnit) {
    var srcAd: MaxNativeAdView? = null
    var srcNativeAd: MaxAd? = null
    var displayCallback: NativeDisplayCallback? = null
    private var loader: MaxNativeAdLoader? = null

    /**
     * Set by the first callbackDisplay call and never cleared, so display is tracked and reported
     * at most once per instance.
     */
    private var isDisplayCallback = false

    override fun isReady(): Boolean {
        return srcAd != null
    }

    /**
     * The view is detached and cleared, and the loader and its loaded ad are destroyed. The
     * display flag is kept, and errors from removeView are ignored.
     */
    fun destroy() {
        log("destroy")
        try {
            (srcAd?.parent as? ViewGroup)?.removeView(srcAd)
        } catch (e: Exception) {
        }
        srcAd = null
        srcNativeAd?.let { loader?.destroy(it) }
        loader?.destroy()
        loader = null
    }

    fun callbackDisplay() {
        if (isDisplayCallback) return
        // If srcNativeAd is null, nothing is tracked or reported, yet the flag is still set, so
        // later calls do nothing.
        srcNativeAd?.let {
            AdContextHolder.analytics?.trackDisplay(adUnit, scenesId, AdInfoMapper.toAdInfo(it))

            displayCallback?.onShown()
        }
        isDisplayCallback = true
    }

    override fun load(callback: LoadCallback?, timeoutMills: Long) {
        log("load, timeout = $timeoutMills")
        if (isReady()) {
            log("load, ad is ready, callback success")
            callback?.onLoaded(this)
            callback?.onResult("", true)
            return
        }

        val context = AdContextHolder.context
            ?: let {
                log("load, context is null, return")
                callback?.onResult("", false)
                return
            }

        AdContextHolder.analytics?.trackRequest(adUnit, scenesId)

        log("load start")
        val startLoadTime = System.currentTimeMillis()
        MaxNativeAdLoader(adUnit.unitId, context).apply {
            loader = this
            setNativeAdListener(NativeAdListener(this@MaxShortNativeAd, startLoadTime, callback))
        }.loadAd(
            MaxNativeAdView(
                // Pick the view template registered for this placement and mediation
                when (adUnit.mediation) {
                    // For both template types, a placement missing from its registry throws
                    // NullPointerException, so load ends before the timeout is armed. Other
                    // mediation types use NativeTemplateRegistry.fallback when the placement has
                    // no default entry, and the !! throws if that fallback is null too.
                    MediationType.MAX_ADMOB_TEMPLATE ->
                        NativeTemplateRegistry.byTypeOne[adUnit.placementName]
                            ?: throw NullPointerException()

                    MediationType.MAX_ADMOB_TEMPLATE_2 ->
                        NativeTemplateRegistry.byTypeTwo[adUnit.placementName]
                            ?: throw NullPointerException()

                    else ->
                        NativeTemplateRegistry.byDefault[adUnit.placementName]
                            ?: NativeTemplateRegistry.fallback!!
                }.run {
                    layoutId.let {
                        MaxNativeAdViewBinder.Builder(it)
                    }.apply {
                        // Only the ids a template defines are bound; a null id leaves that slot
                        // unset in the view binder.
                        iconId?.let { setIconImageViewId(it) }
                        titleId?.let { setTitleTextViewId(it) }
                        bodyId?.let { setBodyTextViewId(it) }
                        mediaId?.let { setMediaContentViewGroupId(it) }
                        callToActionId?.let { setCallToActionButtonId(it) }
                        advertiserId?.let { setAdvertiserTextViewId(it) }
                        optionsId?.let { setOptionsContentViewGroupId(it) }
                    }.build()
                },
                context,
            ),
        )

        isTimeout = false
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

    fun show(
        adContainer: ViewGroup,
        displayCallback: NativeDisplayCallback?,
    ) {
        log("show, srcAd = $srcAd")
        if (!isReady()) {
            log("show, ad is not ready, callback show failed")
            // A not-ready failure goes straight to the passed callback, which is not stored in
            // displayCallback in this case.
            displayCallback?.onShowFailed("ad is not ready")
            return
        }

        srcAd?.addOnAttachStateChangeListener(
            AttachStateListener(
                this@MaxShortNativeAd,
                2,
            ),
        )

        this.displayCallback = displayCallback

        // The container is emptied and the view is detached from any former parent first, because
        // an Android view can have only one parent and addView would throw otherwise.
        adContainer.removeAllViews()
        (srcAd?.parent as? ViewGroup)?.removeView(srcAd)
        srcAd?.let { adContainer.addView(it) }
    }

}
