/*
 * Reads reward/info on IO and saves the reward count; a positive count starts the activity's
 * countdown, otherwise the reward prompt is closed and a follow-up is posted to the activity's
 * handler, if it has one.
 */
package app.ellatia

import com.tv.dramaflix.data.model.CloseQianDaiRewardEvent
import app.coroutine2.EventBus
import app.prefs.UserPrefs
import app.rewards.SwitchLambda
import com.tv.dramaflix.ui.video.VideoDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class RewardInfoLoader(private val activity: VideoDetailActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = scope.async(
            Dispatchers.IO + SupervisorJob(),
            block = EllatiaInfoRequest("reward/info", null) { SwitchLambda.countDownRewardPost.configurePost(this) }
        ).await()
        UserPrefs.setQianDaiAdRemindCount(bean.rewardTimes)
        if (bean.rewardTimes > 0) {
            activity.startCountDown()
        } else {
            EventBus.post(CloseQianDaiRewardEvent())
            activity.handler?.post(VideoDetailRunnable(activity, 1))
        }
    }
}
