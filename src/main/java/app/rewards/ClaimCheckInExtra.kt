/*
 * Claims the extra check-in reward for a rewards page, and only after the claim succeeds updates
 * that page's check-in views and schedules a data reload.
 */
package app.rewards

import android.view.View
import com.tv.dramaflix.data.model.ScenesBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Requests "reward/get" on the IO dispatcher, then swaps the check-in button for the checked-in
 * label.
 */
internal suspend fun CoroutineScope.claimCheckInExtra(fragment: RewardsFragment) {
    // await rethrows a failed request, so the check-in button stays and no reload is scheduled.
    val bean: ScenesBean = async(Dispatchers.IO + SupervisorJob()) {
        ScenesFetchLambda("reward/get", null) { SwitchLambda.scenePostSignDouble(this) }(this)
    }.await()
    val binding = fragment.binding
    binding.btnCheckIn.visibility = View.GONE
    binding.AlreadyCheckIn.visibility = View.VISIBLE
    // After 1000 ms the runnable reloads only if the fragment's view still exists.
    binding.AlreadyCheckIn.postDelayed(ReloadRewardsRunnable(
        fragment, 1
    ), 1000)
}
