/*
 * Holds one task's settings and status as plain Int and String values, with no logic of its own.
 */
package com.tv.dramaflix.data.model

data class TaskConfig(
    val taskId : Int,
    val whetherDaily : Int,
    val rewardTime : Int,
    val rewardCoin : Int,
    val completeCount : Int,
    val content: String,
    val iconUrl: String,
    val triggerCondition : Int,
    val completeStatus : Int,
    val taskType : Int,
)
