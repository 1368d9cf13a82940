/*
 * Finishes a task and pays out: posts the task id on the IO dispatcher, then logs the result,
 * reloads the rewards data and shows the points returned.
 */
package app.rewards

import com.tv.dramaflix.data.model.TaskConfig
import app.dispatch.TaskDispatcher
import app.home.RewardCoinsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.claimWatchTaskReward(
    fragment: RewardsFragment,
    config: TaskConfig,
) {
    // If the request throws, await() rethrows it, so no logging, reload or dialog happens.
    val result = async(Dispatchers.IO + SupervisorJob()) {
        pointRequest2("ellatia/task/finish", null, TaskPostBuilder(0, config))
    }.await()

    RewardsViewModel.reportTaskResult(config)
    fragment.viewModel.loadData()
    TaskDispatcher.postDelayedAction()
    RewardCoinsDialog(fragment.requireContext(),result.point.toString(), "TASK_COMPLETE_SHORT_PLAY_VIDEO").show()
}
