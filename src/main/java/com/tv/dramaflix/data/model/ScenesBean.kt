/*
 * Holds two integers for a scene: the rewardTimes count and a point value.
 */
package com.tv.dramaflix.data.model

data class ScenesBean(
    val rewardTimes: Int,
    val point: Int,
)
