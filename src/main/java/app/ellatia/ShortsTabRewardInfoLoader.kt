/*
 * Fetches reward/info on the IO dispatcher, saves the remaining reward count and then either shows
 * the fragment's countdown or hides its reward views.
 */
package app.ellatia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import app.rewards.SwitchLambda
import app.prefs.UserPrefs

class ShortsTabRewardInfoLoader(private val fragment: VideoFragment) {

    internal suspend fun load(scope: CoroutineScope) {
        val deferred = (
            scope.async(
                Dispatchers.IO + SupervisorJob()
            ) {
                RewardInfoRequest("reward/info", null) { SwitchLambda.countDownRewardPost3.configurePost(this) }(this)
            }
        )
        val bean = deferred.await()
        UserPrefs.setQianDaiAdRemindCount(bean.rewardTimes)
        // Only a positive count shows the countdown; zero or negative hides the views.
        if (bean.rewardTimes > 0) {
            fragment.showCountDown()
        } else {
            fragment.hideRewardViews()
        }
    }
}
