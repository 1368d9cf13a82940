/*
 * Stubs out the MaxRewardedAdListener callbacks, reward included, with empty bodies, so a subclass
 * overrides only the events it needs and the rest do nothing.
 */
package app.ads.listener

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

/**
 * 激励广告监听器基类（覆盖 MaxRewardedAdListener 全回调）。
 *
 * 封装加载/展示/关闭/点击/奖励完成回调。
 */
abstract class BaseRewardedAdListener : MaxRewardedAdListener {
    override fun onAdLoaded(maxAd: MaxAd) {}
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
    override fun onAdDisplayed(maxAd: MaxAd) {}
    override fun onAdHidden(maxAd: MaxAd) {}
    override fun onAdClicked(maxAd: MaxAd) {}
    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {}
    /**
     * onUserRewarded is a no-op here; only a subclass that overrides it acts on the reward.
     */
    override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {}
}
