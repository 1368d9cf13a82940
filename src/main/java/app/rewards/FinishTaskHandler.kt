/*
 * Finishes task 10001 with a POST and waits for the answer. On code 200 it reports the task and
 * shows a coin dialog with the returned points.
 */
package app.rewards

import app.home.RewardCoinsDialog
import com.tv.dramaflix.data.model.TaskConfig
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.FinishTaskHandler(fragment: RewardsFragment) {
    FinishTaskCall("ellatia/task/finish") { json("taskId" to "10001") }.let { deferred ->
        val data = deferred.await()
        if (data.code == 200) {
            RewardsViewModel.reportTaskResult(
                TaskConfig(
                    10001,
                    0,
                    0,
                    0,
                    0,
                    "",
                    "",
                    0,
                    0,
                    0
                )
            )
            RewardCoinsDialog(
                fragment.requireContext(),
                data.point.toString(),
                "FACEBOOK_EXTRA_REWARD"
            ).show()
        }
        // This runs whatever the code is, so the page reloads even when no reward was given.
        fragment.viewModel.loadData()
    }
}
