/*
 * Handles the show phase of an app-open or interstitial ad, picking the branch by adType and
 * casting ad to match, so a mismatched ad throws ClassCastException. Each event is logged, sent to
 * analytics and forwarded to the ad's own callbacks; only the interstitial branch also tracks
 * isShowing and hasClickAd. Closing and a failed display end the same way for both types: destroy
 * the ad, then ask the placement's loader to preload again after 1000 ms with the same scenesId.
 */
package app.ads.listener

import ad.base.FullscreenAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.seldevio.ads.max.MaxShortAppOpenAd
import com.seldevio.ads.max.MaxShortInterstitialAd
import app.ad.AdContextHolder
import mapper.AdInfoMapper

/**
 * 全屏广告监听器（App Open / Interstitial 通用）。
 *
 * - [ad]：对应的广告对象（[FullscreenAd]），需 `as` 强转到具体 MaxShort*Ad 才能访问 `adUnit/log/destroy/callbackXxx` 等方法。
 * - [adType]：广告类型。0 = App Open；非 0 = Interstitial。
 *
 * 负责处理 show 阶段的 MAX 回调：展示/关闭/点击/展示失败。
 */
class ShowAdListener(
    private val ad: FullscreenAd,
    private val adType: Int,
) : BaseAdListener() {

    override fun onAdDisplayed(maxAd: MaxAd) {
        when (adType) {
            0 -> {
                val appOpenAd = ad as MaxShortAppOpenAd
                appOpenAd.log("show, onAdDisplayed")
                AdContextHolder.analytics?.trackShown(
                    adUnit = appOpenAd.adUnit,
                    scenesId = appOpenAd.scenesId,
                    adInfo = AdInfoMapper.toAdInfo(maxAd),
                )
                // The app-open branch only reports and forwards the event; it sets neither
                // isShowing nor hasClickAd.
                appOpenAd.callbackShown()
            }
            else -> {
                val inter = ad as MaxShortInterstitialAd
                inter.log("show, onAdDisplayed")
                // isShowing goes true and hasClickAd is reset on each display, so state from an
                // earlier showing does not carry into this one.
                inter.isShowing = true
                inter.hasClickAd = false
                AdContextHolder.analytics?.trackShown(
                    adUnit = inter.adUnit,
                    scenesId = inter.scenesId,
                    adInfo = AdInfoMapper.toAdInfo(maxAd),
                )
                inter.callbackShown()
            }
        }
    }

    override fun onAdHidden(maxAd: MaxAd) {
        when (adType) {
            0 -> {
                val appOpenAd = ad as MaxShortAppOpenAd
                appOpenAd.log("show, onAdHidden")
                // callbackClose runs before destroy, and the preload is requested only after
                // destroy.
                appOpenAd.callbackClose()
                appOpenAd.destroy()
                // The positional arguments are a 1000 ms delay, shouldClean on (ads no longer ready
                // are dropped first) and the same scenesId.
                AdContextHolder.loaderFor(appOpenAd.placement)?.preload(1000L, true, appOpenAd.scenesId)
            }
            else -> {
                val inter = ad as MaxShortInterstitialAd
                inter.log("show, onAdHidden")
                // Both flags are cleared before callbackClose, so they are already false by the
                // time the close callback runs.
                inter.isShowing = false
                inter.hasClickAd = false
                inter.callbackClose()
                inter.destroy()
                AdContextHolder.loaderFor(inter.placement)?.preload(1000L, true, inter.scenesId)
            }
        }
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        when (adType) {
            0 -> {
                val appOpenAd = ad as MaxShortAppOpenAd
                appOpenAd.log("show, onAdDisplayFailed, error = ${error.message}")
                // On failure the show-failed callback fires before the analytics event, and the ad
                // is still destroyed and a preload requested, as on close.
                appOpenAd.callbackShowFailed(error.message)
                AdContextHolder.analytics?.trackShowFailed(
                    adUnit = appOpenAd.adUnit,
                    scenesId = appOpenAd.scenesId,
                    adInfo = AdInfoMapper.toAdInfo(maxAd),
                    errorCode = error.code,
                    errorMessage = error.message,
                )
                appOpenAd.destroy()
                AdContextHolder.loaderFor(appOpenAd.placement)?.preload(1000L, true, appOpenAd.scenesId)
            }
            else -> {
                val inter = ad as MaxShortInterstitialAd
                inter.log("show, onAdDisplayFailed, error = ${error.message}")
                // Flags are reset first so the failure path leaves the interstitial in the same
                // idle state as a close.
                inter.isShowing = false
                inter.hasClickAd = false
                inter.callbackShowFailed(error.message)
                AdContextHolder.analytics?.trackShowFailed(
                    adUnit = inter.adUnit,
                    scenesId = inter.scenesId,
                    adInfo = AdInfoMapper.toAdInfo(maxAd),
                    errorCode = error.code,
                    errorMessage = error.message,
                )
                inter.destroy()
                AdContextHolder.loaderFor(inter.placement)?.preload(1000L, true, inter.scenesId)
            }
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {
        when (adType) {
            0 -> {
                val appOpenAd = ad as MaxShortAppOpenAd
                appOpenAd.log("show, onAdClicked")
                AdContextHolder.analytics?.trackClicked(
                    adUnit = appOpenAd.adUnit,
                    scenesId = appOpenAd.scenesId,
                    adInfo = AdInfoMapper.toAdInfo(maxAd),
                )
                appOpenAd.callbackClick()
            }
            else -> {
                val inter = ad as MaxShortInterstitialAd
                inter.log("show, onAdClicked")
                // hasClickAd stays true until the next display, close or failed display resets it.
                inter.hasClickAd = true
                AdContextHolder.analytics?.trackClicked(
                    adUnit = inter.adUnit,
                    scenesId = inter.scenesId,
                    adInfo = AdInfoMapper.toAdInfo(maxAd),
                )
                inter.callbackClick()
            }
        }
    }
}
