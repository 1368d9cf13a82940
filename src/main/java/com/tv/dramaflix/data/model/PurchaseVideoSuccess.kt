package com.tv.dramaflix.data.model

/** An episode was unlocked: its index, the new free-episode count and the unlock type (0 coins, 1 ad). */
data class PurchaseVideoSuccess(val index: Int, val freeEpisodesIndex: Int, val type: Int)
