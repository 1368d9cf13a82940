/*
 * Marks the ad-watch task finished on the server, then logs the completion, shows a dialog with
 * the returned points and reloads the fragment's data, in that order.
 */
package app.rewards

import app.analytics.EventCategory
import app.analytics.EventKey
import app.home.RewardCoinsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.analytics.Analytics

class AdRewardTask(private val fragment: RewardsFragment) {
    suspend fun CoroutineScope.run() {
        // The request runs on the IO dispatcher while this coroutine suspends at await until the
        // point result arrives, and await rethrows any request failure here.
        val pointBean = async(Dispatchers.IO + SupervisorJob()) {
            with(PointBeanRequest(
                "ellatia/task/finish",
                null,
            ) {
                // The finished task is the ad-watch task.
                json("taskId" to 10003)
            }) { request() }
        }.await()

        Analytics.logEvent(
            EventCategory.REWARDS_RESULT,
            Pair(EventKey.COMPLETE, "watch_ad")
        )
        RewardCoinsDialog(fragment.requireContext(), pointBean.point.toString(), "DAILY_WATCH_VIDEO").show()
        fragment.viewModel.loadData()
    }
}
