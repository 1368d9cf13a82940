/*
 * Turns MAX load results for a full-screen ad into analytics events and LoadCallback calls,
 * choosing the app-open or interstitial path by adType and casting ad to match. Both outcomes
 * share one guard and one cleanup on the ad object: a result arriving while isTimeout is set is
 * only logged, and a delivered result resets isTimeout and clears the ad's timeoutHandler queue. A
 * success calls onLoaded then onResult("", true); a failure calls only onResult with the SDK
 * message and false.
 */
package app.ads.listener

import ad.base.FullscreenAd
import adapi.LoadCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.seldevio.ads.max.MaxShortAppOpenAd
import com.seldevio.ads.max.MaxShortInterstitialAd
import app.ad.AdContextHolder
import mapper.AdInfoMapper

/**
 * 加载类广告监听器。
 *
 * - [callback]：加载结果回调（[LoadCallback]，含 `onLoaded/onResult`）。
 * - [ad]：对应的广告对象（[FullscreenAd]），需 `as` 强转到具体 MaxShort*Ad 才能访问 `adUnit/log/destroy/callbackShown` 等方法。
 * - [adType]：广告类型。0 = App Open；非 0 = Interstitial。
 *
 * 负责处理 load 阶段的 MAX 回调。
 */
class LoadAdListener(
    private val ad: FullscreenAd,
    // 该参数当前未被使用
    createdAt: Long,
    private val callback: LoadCallback?,
    private val adType: Int,
) : BaseAdListener() {

    override fun onAdLoaded(maxAd: MaxAd) {
        // adType 0 casts ad to MaxShortAppOpenAd and any other value, e.g. 1 or 2, to
        // MaxShortInterstitialAd; an ad of the other class makes the cast throw
        // ClassCastException.
        when (adType) {
            0 -> {
                val appOpenAd = ad as MaxShortAppOpenAd
                appOpenAd.log("load, onAdLoaded")
                // A result that comes while isTimeout is true is dropped: no analytics, no
                // callback, and the handler and the flag keep their state.
                if (appOpenAd.isTimeout) {
                    appOpenAd.log("load, onAdLoaded, but current is timeout, return")
                    return
                }
                AdContextHolder.analytics?.trackLoaded(
                    adUnit = appOpenAd.adUnit,
                    scenesId = appOpenAd.scenesId,
                    adInfo = AdInfoMapper.toAdInfo(maxAd),
                )
                // onLoaded receives the ad before onResult reports success with an empty message,
                // so the receiver already holds the ad when it learns the outcome.
                callback?.onLoaded(appOpenAd)
                callback?.onResult("", true)
                appOpenAd.isTimeout = false
                // removeCallbacksAndMessages(null) empties this handler's whole queue, so nothing
                // still queued on it can run after the result was delivered.
                appOpenAd.timeoutHandler.removeCallbacksAndMessages(null)
            }
            else -> {
                val inter = ad as MaxShortInterstitialAd
                inter.log("load, onAdLoaded")
                if (inter.isTimeout) {
                    inter.log("load, onAdLoaded, but current is timeout, return")
                    return
                }
                AdContextHolder.analytics?.trackLoaded(
                    adUnit = inter.adUnit,
                    scenesId = inter.scenesId,
                    adInfo = AdInfoMapper.toAdInfo(maxAd),
                )
                callback?.onLoaded(inter)
                callback?.onResult("", true)
                inter.isTimeout = false
                inter.timeoutHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        when (adType) {
            0 -> {
                val appOpenAd = ad as MaxShortAppOpenAd
                appOpenAd.log("load, onAdLoadFailed, error = $error")
                if (appOpenAd.isTimeout) {
                    appOpenAd.log("load, onAdLoadFailed, but current is timeout, return")
                    return
                }
                AdContextHolder.analytics?.trackLoadFailed(
                    adUnit = appOpenAd.adUnit,
                    scenesId = appOpenAd.scenesId,
                    errorCode = error.code,
                    errorMessage = error.message,
                )
                // Failure reports only through onResult, passing the SDK error message with false;
                // onLoaded is not called.
                callback?.onResult(error.message, false)
                appOpenAd.isTimeout = false
                appOpenAd.timeoutHandler.removeCallbacksAndMessages(null)
            }
            else -> {
                val inter = ad as MaxShortInterstitialAd
                inter.log("load, onAdLoadFailed, error = $error")
                if (inter.isTimeout) {
                    inter.log("load, onAdLoadFailed, but current is timeout, return")
                    return
                }
                AdContextHolder.analytics?.trackLoadFailed(
                    adUnit = inter.adUnit,
                    scenesId = inter.scenesId,
                    errorCode = error.code,
                    errorMessage = error.message,
                )
                callback?.onResult(error.message, false)
                inter.isTimeout = false
                inter.timeoutHandler.removeCallbacksAndMessages(null)
            }
        }
    }
}
