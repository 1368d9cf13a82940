/*
 * Posts the task finish request off the main thread and waits for its points, then reports the
 * task, reloads the fragment's data, queues a delayed action and shows the points; if the request
 * throws, none of the later steps run.
 */
package app.rewards

import app.home.RewardCoinsDialog
import app.dispatch.TaskDispatcher
import com.tv.dramaflix.data.model.TaskConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 执行任务奖励领取流程
 */
suspend fun CoroutineScope.claimTaskReward(fragment: RewardsFragment, taskConfig: TaskConfig) {
    // The fresh SupervisorJob replaces the caller's Job as parent, so cancelling the caller stops
    // the wait but not this request.
    val result = async(Dispatchers.IO + SupervisorJob()) {
            PointRequestStep3("ellatia/task/finish", null, TaskPostBuilder(3, taskConfig))
        }.await()


    RewardsViewModel.reportTaskResult(taskConfig)
    fragment.viewModel.loadData()

    TaskDispatcher.postDelayedAction()

    // 显示获得的积分
    RewardCoinsDialog(fragment.requireContext(), result.point.toString(), "TASK_COMPLETE_SHORT_PLAY_VIDEO").show()
}
