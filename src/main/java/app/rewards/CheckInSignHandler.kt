package app.rewards

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 0 handles a RefreshSign event, kind 1 a ReceiveAutoSignExtraEvent. */
class CheckInSignHandler(val host: RewardsFragment, val kind: Int) : suspend (CoroutineScope, Any) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, event: Any) {
        when (kind) {
            0 -> {
                val viewModel = host.viewModel
                // Kind 0 reloads the sign days through LoadSignDataCall and never reads the event.
                viewModel.viewModelScope.launch { LoadSignDataCall(viewModel) }
            }
            else -> {
                host.binding.btnCheckIn.visibility = View.GONE
                host.binding.AlreadyCheckIn.visibility = View.VISIBLE
                // The runnable fires 500 ms later, after AlreadyCheckIn is already visible.
                host.binding.AlreadyCheckIn.postDelayed(ReloadRewardsRunnable(host, 0), 500L)
            }
        }
    }
}
