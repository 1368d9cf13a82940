package com.tv.dramaflix.data.model

/** Ad timing from the dynamic config: intervals in seconds, free counts, the splash wait in seconds. */
data class AdConfig(
    val openAdTimeInterval: Long,
    val interstitialTimeInterval: Long,
    val epDetailBackInterstitialTimeInterval: Long,
    val epPlayCompleteInterstitialTimeInterval: Long,
    val changeTabInterstitialTimeInterval: Long,
    val popCloseInterstitialTimeInterval: Long,
    val epDetailBackInterstitialFreeCount: Int,
    val epPlayCompleteInterstitialFreeCount: Int,
    val changeTabInterstitialFreeCount: Int,
    val popCloseInterstitialFreeCount: Int,
    val splashWaitAdTime: Int,
)
