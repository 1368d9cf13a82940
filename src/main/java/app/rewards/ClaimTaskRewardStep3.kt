package app.rewards

import app.home.RewardCoinsDialog
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.data.model.TaskConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 执行任务奖励领取流程
 */
suspend fun CoroutineScope.claimTaskRewardStep3(fragment: RewardsFragment, taskConfig: TaskConfig) {
    // Waits for the claim to finish. Any failure propagates, so no toast, refresh, scheduled task
    // or dialog follows.
    val result = c6.b_2(
        async(qe.m0_2.b + kotlin.jvm.internal.k_2.a()) {
            PointRequestStep3("ellatia/task/finish", null, createTaskPost(taskConfig, 3))
        }
    ).h()


    fragment.viewModel.showTaskCompletionToast(taskConfig)
    fragment.viewModel.refreshTasks()

    DramaFlixApp.instance.scheduleDelayedTask()

    // 显示获得的积分
    RewardCoinsDialog(fragment.requireContext(), result.point.toString(), "TASK_COMPLETE_SHORT_PLAY_VIDEO").show()
}
