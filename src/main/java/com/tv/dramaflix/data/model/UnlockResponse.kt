package com.tv.dramaflix.data.model

/**
 * Answer of an unlock request: status 200 unlocked, 1 already free, 2 an earlier episode is still
 * locked, 3 not enough coins, 0/4 drama or episode unknown; freeEpisodes is the new free count.
 */
data class UnlockResponse(val status: Int, val freeEpisodes: Int, val currentADUnlockCount: Int)
