/*
 * Requests reward info with the sign-double scene body on the IO dispatcher and awaits it. It then
 * shows either the check-in button with the coin amount or the already-checked-in view.
 */
package app.rewards

import android.view.View
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ScenesBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class CheckInInfoLoader(val host: RewardsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The SupervisorJob detaches the request from the scope's job, so a failure reaches the
        // caller only as the exception rethrown by await.
        val deferred = scope.async(Dispatchers.IO + SupervisorJob()) {
            with(ScenesBeanRequest("reward/info", null) { SwitchLambda.scenePostSignDouble(this) }) { request() }
        }
        val bean = deferred.await()
        val rewardTimes = bean.rewardTimes
        if (rewardTimes > 0) {
            host.binding.tvAddCoins.text =
                host.getString(R.string.add_coins, bean.point.toString())
            host.binding.btnCheckIn.visibility = View.VISIBLE
            host.binding.AlreadyCheckIn.visibility = View.GONE
        } else {
            host.binding.btnCheckIn.visibility = View.GONE
            host.binding.AlreadyCheckIn.visibility = View.VISIBLE
        }
    }
}
