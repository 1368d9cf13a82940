package app.ads.listener

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

/**
 * 全局广告监听器基类。
 *
 * 覆盖 MaxAdListener 全部回调，方便子类按需重写。
 * - [LoadAdListener] 专注 load 阶段。
 * - [ShowAdListener] 专注 show 阶段。
 */
abstract class BaseAdListener : MaxAdListener {
    /**
     * Empty defaults let LoadAdListener and ShowAdListener override only their own stage. Every
     * callback a subclass leaves alone is ignored.
     */
    override fun onAdLoaded(maxAd: MaxAd) {}
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
    override fun onAdDisplayed(maxAd: MaxAd) {}
    override fun onAdHidden(maxAd: MaxAd) {}
    override fun onAdClicked(maxAd: MaxAd) {}
    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {}
}
