/*
 * Fake MAX ad and reward objects that tests pass to the app's show listeners in place of real SDK
 * callbacks. Only the ad unit id varies per instance; every other getter returns a fixed value or
 * null.
 */
package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.sdk.AppLovinSdkUtils

/** What the MAX SDK would hand to the app's listeners for one ad. */
class TestMaxAd(private val unitId: String) : MaxAd {
    override fun getFormat(): MaxAdFormat? = null
    override fun getSize(): AppLovinSdkUtils.Size? = null
    override fun getAdUnitId() = unitId
    override fun getNetworkName() = "AppLovin"
    override fun getNetworkPlacement() = "test_placement"
    override fun getPlacement(): String? = null
    override fun getWaterfall(): MaxAdWaterfallInfo? = null
    override fun getRequestLatencyMillis() = 120L
    override fun getCreativeId() = "creative"
    override fun getRevenue() = 0.002
    override fun getRevenuePrecision() = "exact"
    override fun getDspName(): String? = null
    override fun getDspId(): String? = null
    override fun getAdValue(key: String?): String? = null
    /**
     * Returns the caller's default, so a key lookup never adds a value of its own.
     */
    override fun getAdValue(key: String?, default: String?): String? = default
    override fun getNativeAd(): MaxNativeAd? = null
    override fun getAdReviewCreativeId(): String? = null
}

/**
 * One reward of amount 1 labelled coins, passed to onUserRewarded.
 */
class TestMaxReward : MaxReward {
    override fun getLabel() = "coins"
    override fun getAmount() = 1
}
