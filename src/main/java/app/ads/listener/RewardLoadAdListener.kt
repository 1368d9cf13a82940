/*
 * Reports the load outcome of one MaxShortRewardAd to analytics and to an optional LoadCallback,
 * with the same timeout guard and cleanup as the full-screen load listener. Results that arrive
 * while isTimeout is set are only logged.
 */
package app.ads.listener

import adapi.LoadCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.seldevio.ads.max.MaxShortRewardAd
import app.ad.AdContextHolder
import mapper.AdInfoMapper

/**
 * 激励广告加载监听器。
 *
 * - [callback]：加载结果回调（[LoadCallback]）。
 * - [rewardAd]：对应的激励广告对象（[MaxShortRewardAd]）。
 *
 * 负责激励广告 load 阶段：加载成功/失败。
 */
class RewardLoadAdListener(
    private val rewardAd: MaxShortRewardAd,
    // 该参数当前未被使用
    createdAt: Long,
    private val callback: LoadCallback?,
) : BaseRewardedAdListener() {

    override fun onAdLoaded(maxAd: MaxAd) {
        rewardAd.log("load, onAdLoaded")
        if (rewardAd.isTimeout) {
            rewardAd.log("load, onAdLoaded, but current is timeout, return")
            return
        }
        AdContextHolder.analytics?.trackLoaded(
            adUnit = rewardAd.adUnit,
            scenesId = rewardAd.scenesId,
            adInfo = AdInfoMapper.toAdInfo(maxAd),
        )
        // Success hands the reward ad to onLoaded, then calls onResult with an empty message and
        // true.
        callback?.onLoaded(rewardAd)
        callback?.onResult("", true)
        rewardAd.isTimeout = false
        rewardAd.timeoutHandler.removeCallbacksAndMessages(null)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        rewardAd.log("load, onAdLoadFailed, error = $error")
        if (rewardAd.isTimeout) {
            rewardAd.log("load, onAdLoadFailed, but current is timeout, return")
            return
        }
        AdContextHolder.analytics?.trackLoadFailed(
            adUnit = rewardAd.adUnit,
            scenesId = rewardAd.scenesId,
            errorCode = error.code,
            errorMessage = error.message,
        )
        // Failure skips onLoaded and passes the SDK error message with false.
        callback?.onResult(error.message, false)
        rewardAd.isTimeout = false
        // On both success and failure, isTimeout is reset and the handler queue emptied only after
        // the callback has run.
        rewardAd.timeoutHandler.removeCallbacksAndMessages(null)
    }
}
