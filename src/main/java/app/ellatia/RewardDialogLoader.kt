/*
 * Posts reward/get on the IO dispatcher, then stores the returned remaining reward count, shows a
 * coin dialog with the awarded points and, when no rewards remain, schedules a delayed action on
 * the fragment's handler.
 */
package app.ellatia

import android.view.View
import app.home.RewardCoinsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import app.rewards.SwitchLambda
import app.prefs.UserPrefs
import app.dispatch2.ActionRunnable

class RewardDialogLoader(private val view: View, private val fragment: VideoFragment) {

    internal suspend fun load(scope: CoroutineScope) {
        val deferred = (
            scope.async(
                Dispatchers.IO + SupervisorJob()
            ) {
                RewardGetRequest("reward/get", null) { SwitchLambda.countDownRewardPost4.configurePost(this) }(this)
            }
        )
        val bean = deferred.await()
        UserPrefs.setQianDaiAdRemindCount(bean.rewardTimes)
        RewardCoinsDialog(
            view.context,
            bean.point.toString(),
            "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD_EXTRA"
        ).show()
        // Any count of zero or below posts ActionRunnable(22) after 1000 ms; with a null
        // mainHandler nothing is posted.
        if (bean.rewardTimes <= 0) {
            // 没有剩余奖励次数
            fragment.mainHandler?.postDelayed(ActionRunnable(22), 1000)
        }
    }
}
