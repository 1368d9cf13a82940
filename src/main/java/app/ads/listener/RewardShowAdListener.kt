/*
 * Tracks the display lifecycle of one MaxShortRewardAd: it keeps isShowing and hasClickAd in step
 * with the SDK events, forwards each event to the ad's own callbacks and to analytics, and passes
 * the reward to the injected RewardCallback. Closing and a failed display both destroy the ad and
 * ask the loader for its placement to preload at once with the same scenesId.
 */
package app.ads.listener

import adapi.RewardCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.seldevio.ads.max.MaxShortRewardAd
import app.ad.AdContextHolder
import mapper.AdInfoMapper

/**
 * 激励广告展示监听器。
 *
 * - [rewardAd]：对应的激励广告对象（[MaxShortRewardAd]）。
 * - [rewardCallback]：业务方注入的奖励回调。
 *
 * 负责激励广告 show 阶段：展示/关闭/点击/展示失败/用户奖励。
 */
class RewardShowAdListener(
    private val rewardAd: MaxShortRewardAd,
    private val rewardCallback: RewardCallback?,
) : BaseRewardedAdListener() {

    override fun onAdDisplayed(maxAd: MaxAd) {
        rewardAd.log("show, onAdDisplayed")
        rewardAd.isShowing = true
        // hasClickAd is cleared on each display, so a click from an earlier showing does not carry
        // over; onAdClicked sets it to true.
        rewardAd.hasClickAd = false
        AdContextHolder.analytics?.trackShown(
            adUnit = rewardAd.adUnit,
            scenesId = rewardAd.scenesId,
            adInfo = AdInfoMapper.toAdInfo(maxAd),
        )
        rewardAd.callbackShown()
    }

    override fun onAdHidden(maxAd: MaxAd) {
        rewardAd.log("show, onAdHidden")
        rewardAd.hasClickAd = false
        rewardAd.isShowing = false
        rewardAd.callbackClose()
        // The close callback runs before destroy, and preloading is requested only after the ad is
        // destroyed.
        rewardAd.destroy()
        // The reward slot is refilled at once (0 ms), keeping unready ads, unlike the 1000 ms used
        // for full-screen ads. The refill is skipped when loaderFor returns null.
        AdContextHolder.loaderFor(rewardAd.placement)
            ?.preload(delay = 0L, shouldClean = false, scenesId = rewardAd.scenesId)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        rewardAd.log("show, onAdDisplayFailed, error = ${error.message}")
        rewardAd.isShowing = false
        rewardAd.hasClickAd = false
        // Here the show-failed callback runs before the analytics event, the reverse of the order
        // used on display and click.
        rewardAd.callbackShowFailed(error.message)
        AdContextHolder.analytics?.trackShowFailed(
            adUnit = rewardAd.adUnit,
            scenesId = rewardAd.scenesId,
            adInfo = AdInfoMapper.toAdInfo(maxAd),
            errorCode = error.code,
            errorMessage = error.message,
        )
        rewardAd.destroy()
        // Same immediate refill as on close, so a failed display also leaves the slot reloading.
        AdContextHolder.loaderFor(rewardAd.placement)
            ?.preload(delay = 0L, shouldClean = false, scenesId = rewardAd.scenesId)
    }

    override fun onAdClicked(maxAd: MaxAd) {
        rewardAd.log("show, onAdClicked")
        rewardAd.hasClickAd = true
        AdContextHolder.analytics?.trackClicked(
            adUnit = rewardAd.adUnit,
            scenesId = rewardAd.scenesId,
            adInfo = AdInfoMapper.toAdInfo(maxAd),
        )
        rewardAd.callbackClick()
    }

    /**
     * A null rewardCallback or a null onRewarded delivers nothing.
     */
    override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {
        rewardAd.log("show, onUserRewarded")
        if (AdContextHolder.analytics != null) {
            // 仅转换广告信息，不上报事件
            AdInfoMapper.toAdInfo(maxAd)
        }
        rewardCallback?.onRewarded?.invoke()
    }
}
