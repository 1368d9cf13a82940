/*
 * Claims a countdown reward by posting to the reward endpoint on the IO dispatcher. It then
 * records the claim, saves the remaining reward count and shows a coins dialog with the points
 * earned. When no claims remain, it also posts a runnable to the activity's handler and broadcasts
 * a close event.
 */
package app.ellatia

import android.view.View
import app.coroutine2.EventBus
import app.home.RewardCoinsDialog
import app.prefs.UserPrefs
import app.rewards.SwitchLambda
import app.task.onReceiveCoinsReward
import com.tv.dramaflix.data.model.CloseQianDaiRewardEvent
import com.tv.dramaflix.ui.video.VideoDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.claimReward(activity: VideoDetailActivity, rootView: View) {
    // The SupervisorJob makes this child's parent a separate job, so a failed request does not
    // cancel the caller's scope; await still rethrows the error, and none of the steps after it
    // run.
    val pointResponse =
        async(Dispatchers.IO + SupervisorJob()) {
            fetchScenes(
                url = "reward/get",
                body = null,
                block = { SwitchLambda.countDownRewardPost.configurePost(it) }
            )
        }.await()

    onReceiveCoinsReward()
    UserPrefs.setQianDaiAdRemindCount(pointResponse.rewardTimes)

    val rewardAmount = pointResponse.point.toString()
    val dialog = RewardCoinsDialog(
        context = rootView.context,
        coins = rewardAmount,
        source = "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD_EXTRA"
    )
    dialog.show()

    // A count of zero or below ends the reward flow, even though the dialog for this last claim
    // has already been shown.
    if (pointResponse.rewardTimes <= 0) {
        activity.handler?.post(VideoDetailRunnable(activity, 1))
        EventBus.post(CloseQianDaiRewardEvent())
    }
}
