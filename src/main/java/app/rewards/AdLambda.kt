/*
 * Runs a callback chosen by kind. Kind 0 shows a long toast that the reward ad is not ready, and
 * any other kind runs AdRewardTask inside the fragment's scopeNetLife.
 */
package app.rewards

import android.os.Handler
import android.os.Looper
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.R

class AdLambda(private val fragment: RewardsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> android.widget.Toast.makeText(fragment.requireContext(), fragment.getString(R.string.reward_ad_is_not_ready_yet), android.widget.Toast.LENGTH_LONG).show()
            else -> { fragment.scopeNetLife { with(AdRewardTask(fragment)) { run() } } }
        }
    }
}
