package app.ellatia

import android.view.View
import deferred.RequestDeferred
import app.home.RewardCoinsDialog
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.CoroutineScope
import app.rewards.SwitchLambda
import app.prefs.UserPrefs
import app.dispatch2.ActionRunnable
import runtime.DispatcherHolder
import tasks.CoroutineBuilders

class RewardDialogLoader(private val view: View, private val fragment: VideoFragment) {

    /**
     * The remaining count is stored and the coin dialog is shown on every success.
     */
    internal suspend fun load(scope: CoroutineScope) {
        val deferred = RequestDeferred(
            CoroutineBuilders.async(
                scope,
                DispatcherHolder.worker + k_2.a()
            ) {
                RewardGetRequest("reward/get", null, SwitchLambda.scenePostDetailRewardD)(this)
            }
        )
        val userDetailBean = deferred.await()
        UserPrefs.setQianDaiAdRemindCount(userDetailBean.rewardTimes)
        RewardCoinsDialog(
            view.context,
            userDetailBean.point.toString(),
            "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD_EXTRA"
        ).show()
        // With no rewards left, ActionRunnable(22) is posted one second later. Nothing is posted
        // if mainHandler is null.
        if (userDetailBean.rewardTimes <= 0) {
            // 没有剩余奖励次数
            fragment.mainHandler?.postDelayed(ActionRunnable(22), 1000)
        }
    }
}
