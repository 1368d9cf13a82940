/*
 * Holds ad unit ID lists for two ad networks, MAX and AdMob, with one list per format (reward,
 * interstitial, open, open session, native), plus an integer share per network and a version
 * label. Each list holds AdIdPriorityConfig entries, which pair an ID with an integer priority.
 * The companion object provides a ready-made default instance.
 */
package com.tv.dramaflix.data.model

/**
 * Only maxNativeIdList is declared var, so it alone can be reassigned after construction; every
 * other field is fixed once built.
 */
data class AdIdConfig(
    val maxRewardIdList: List<AdIdPriorityConfig>,
    val maxInterstitialIdList: List<AdIdPriorityConfig>,
    val maxOpenIdList: List<AdIdPriorityConfig>,
    val maxOpenSessionIdList: List<AdIdPriorityConfig>,
    var maxNativeIdList: List<AdIdPriorityConfig>,
    val admobRewardIdList: List<AdIdPriorityConfig>,
    val admobInterstitialIdList: List<AdIdPriorityConfig>,
    val admobOpenIdList: List<AdIdPriorityConfig>,
    val admobOpenSessionIdList: List<AdIdPriorityConfig>,
    val admobNativeIdList: List<AdIdPriorityConfig>,
    val maxAdPercent: Int,
    val admobAdPercent: Int,
    val version: String,
) {
    companion object {
        /**
         * The default fills only the MAX lists, one ID each, leaves every AdMob list empty, and
         * sets the shares to 100 for MAX and 0 for AdMob.
         */
        val default: AdIdConfig = AdIdConfig(
            maxRewardIdList = listOf(
                AdIdPriorityConfig(
                    priority = 3, id = "becae3498ef88af3"
                )
            ),
            maxInterstitialIdList = listOf(
                AdIdPriorityConfig(
                    priority = 3, id = "4b11399ecd605db9"
                )
            ),
            maxOpenIdList = listOf(
                AdIdPriorityConfig(
                    priority = 2, id = "6d39edf39e544935"
                )
            ),
            maxOpenSessionIdList = listOf(
                AdIdPriorityConfig(
                    priority = 1, id = "9df8af58c4e43bab"
                )
            ),
            maxNativeIdList = listOf(
                AdIdPriorityConfig(
                    priority = 1, id = "220eeaf5c4cfbf5b"
                )
            ),
            admobRewardIdList = emptyList(),
            admobInterstitialIdList = emptyList(),
            admobOpenIdList = emptyList(),
            admobOpenSessionIdList = emptyList(),
            admobNativeIdList = emptyList(),
            maxAdPercent = 100,
            admobAdPercent = 0,
            version = "default",
        )
    }
}
