package com.tv.dramaflix.data.model

/** Episode unlock settings from the dynamic config. */
data class EpConfig(val freeEp: Int, val adUnlockEpCount: Int, val unlockCostCoins: Int)
