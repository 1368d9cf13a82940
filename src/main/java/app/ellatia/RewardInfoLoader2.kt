package app.ellatia

import deferred.RequestDeferred
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.CoroutineScope
import app.rewards.SwitchLambda
import app.prefs.UserPrefs
import runtime.DispatcherHolder
import tasks.CoroutineBuilders

class RewardInfoLoader2(private val fragment: VideoFragment) {

    internal suspend fun load(scope: CoroutineScope) {
        val deferred = RequestDeferred(
            CoroutineBuilders.async(
                scope,
                DispatcherHolder.worker + k_2.a()
            ) {
                // The request blocks, so it runs on the worker dispatcher and this coroutine only
                // awaits it.
                RewardInfoRequest("reward/info", null, SwitchLambda.scenePostDetailRewardC)(this)
            }
        )
        val userDetailBean = deferred.await()
        UserPrefs.setQianDaiAdRemindCount(userDetailBean.rewardTimes)
        // More than zero remaining rewards shows the countdown view. Zero or less shows the reward
        // view.
        if (userDetailBean.rewardTimes > 0) {
            fragment.changeCountDownViewState()
        } else {
            fragment.changeRewardViewState()
        }
    }
}
