package app.rewards

import app.analytics.EventCategory
import app.analytics.EventKey
import app.home.RewardCoinsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import netdeferred.ResultDeferred
import app.analytics.Analytics
import viewmodel.ViewModelLaunch

class AdRewardTask(private val fragment: RewardsFragment) {
    suspend fun CoroutineScope.run() {
        // Reporting, the reward dialog and the refresh run only after the finish request returns.
        val pointBean = ResultDeferred(async(qe.m0_2.b + kotlin.jvm.internal.k_2.a()) {
            with(PointBeanRequest(
                "ellatia/task/finish",
                null,
            ) {
                // These scene values mark the completed task as the free ad watch.
                add("scene_id", "free")
                add("scene_name", "watch_ad")
            }) { request() }
        }).await()

        Analytics.logEvent(
            EventCategory.REWARDS_RESULT,
            Pair(EventKey.COMPLETE, "watch_ad")
        )
        RewardCoinsDialog(fragment.requireContext(), pointBean.point.toString(), "DAILY_WATCH_VIDEO").show()
        RewardsFragment.DEFAULT_PAGE
        val viewModel = fragment.viewModel
        // Reloads the rewards data so the finished task shows its new state.
        ViewModelLaunch.launch(viewModel, RewardsRefreshTask(viewModel, null))
    }
}
