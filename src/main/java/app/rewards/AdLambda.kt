package app.rewards

import android.os.Handler
import android.os.Looper
import androidx.activity.b_2
import app.launcher.CoroutineLauncher
import com.tv.dramaflix.R

/**
 * Kind 0 reports that the ad is not ready. Any other kind launches AdRewardTask.
 */
class AdLambda(private val fragment: RewardsFragment, private val kind: Int) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> b_2.B(fragment.getString(R.string.reward_ad_is_not_ready_yet), 1, Handler(Looper.getMainLooper()))
            else -> { CoroutineLauncher.launch(fragment, AdRewardTask(fragment)) }
        }
    }
}
