/*
 * Handles MAX native-ad load and click events for one MaxShortNativeAd, reporting to analytics and
 * to an optional LoadCallback. A successful load stores the rendered view and the MaxAd on the
 * wrapper before notifying the callback, while a load result arriving with isTimeout set is only
 * logged. A delivered result resets isTimeout and empties the wrapper's timeoutHandler queue.
 */
package app.ads.listener

import adapi.LoadCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.seldevio.ads.max.MaxShortNativeAd
import com.tv.dramaflix.DramaFlixApp
import app.ad.AdContextHolder
import mapper.AdInfoMapper

/**
 * 原生广告监听器。
 *
 * - [callback]：加载结果回调（[LoadCallback]），用于通知调用方广告加载成功/失败。
 * - [nativeAd]：对应的原生广告对象（[MaxShortNativeAd]），用于回填 `srcAd/srcNativeAd/isTimeout` 等内部状态。
 *
 * 覆盖 native 广告加载、点击和错误处理。
 */
class NativeAdListener(
    private val nativeAd: MaxShortNativeAd,
    // 该参数当前未被使用
    createdAt: Long,
    private val callback: LoadCallback?,
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
        nativeAd.log("load, onAdLoaded, nativeAdView = $nativeAdView")
        if (nativeAd.isTimeout) {
            nativeAd.log("load, onAdLoaded, but current is timeout, return")
            return
        }
        // A null view is treated as unusable: the call returns without analytics, callback or
        // handler cleanup, so no result reaches the callback from this call.
        if (nativeAdView == null) {
            nativeAd.log("load, onAdLoaded, but nativeAdView is null, return")
            return
        }
        AdContextHolder.analytics?.trackLoaded(
            adUnit = nativeAd.adUnit,
            scenesId = nativeAd.scenesId,
            adInfo = AdInfoMapper.toAdInfo(maxAd),
        )
        // srcAd and srcNativeAd are filled before onLoaded so the receiver gets a wrapper that
        // already holds the view and the MaxAd.
        nativeAd.srcAd = nativeAdView
        nativeAd.srcNativeAd = maxAd
        callback?.onLoaded(nativeAd)
        callback?.onResult("", true)
        nativeAd.isTimeout = false
        nativeAd.timeoutHandler.removeCallbacksAndMessages(null)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        nativeAd.log("load, onAdLoadFailed, error = $error")
        if (nativeAd.isTimeout) {
            nativeAd.log("load, onAdLoadFailed, but current is timeout, return")
            return
        }
        AdContextHolder.analytics?.trackLoadFailed(
            adUnit = nativeAd.adUnit,
            scenesId = nativeAd.scenesId,
            errorCode = error.code,
            errorMessage = error.message,
        )
        callback?.onResult(error.message, false)
        nativeAd.isTimeout = false
        nativeAd.timeoutHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A click is logged and sent to analytics with the MaxAd passed here; isTimeout and the
     * handler are not touched.
     */
    override fun onNativeAdClicked(ad: MaxAd) {
        nativeAd.log("show, onAdClicked")
        AdContextHolder.analytics?.trackClicked(
            adUnit = nativeAd.adUnit,
            scenesId = nativeAd.scenesId,
            adInfo = AdInfoMapper.toAdInfo(ad),
        )
        if (nativeAd.displayCallback != null) {
            // 仅访问应用实例，无其他处理
            DramaFlixApp.instance
        }
    }
}
