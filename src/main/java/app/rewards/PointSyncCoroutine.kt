/*
 * Runs PointFetchLambda for ellatia/user/point, saves the returned point count to UserPrefs, then
 * posts the whole bean to the view model's signResult.
 */
package app.rewards

import app.prefs.UserPrefs
import kotlinx.coroutines.CoroutineScope

class PointSyncCoroutine(private val viewModel: RewardsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val bean = c6.b_2(q8.g_2.c(p1, qe.m0_2.b.plus(kotlin.jvm.internal.k_2.a()), PointFetchLambda("ellatia/user/point", null, null), 2)).h()
        UserPrefs.setUserCoins(bean.point)
        viewModel.signResult.setValue(bean)
    }
}
