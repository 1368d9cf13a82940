/*
 * Runs one check-in for a SignBean. It posts user/sign in the caller's scope, then updates the
 * bean and the fragment's tip flag and shows the reward dialog.
 */
package app.feature

import app.home.SignInDialog
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import com.drake.net.Post
import com.tv.dramaflix.data.model.SignBean
import kotlinx.coroutines.CoroutineScope

class CheckInSignTask(
    private val signBean: SignBean,
    private val fragment: HomeFragment
) {

    suspend fun execute(scope: CoroutineScope) {
        // await suspends until the post finishes, and if it throws, none of the steps after it
        // run.
        scope.Post<Boolean>("user/sign").await()
        Analytics.logEvent(EventCategory.REWARDS_RESULT, EventKey.COMPLETE to "checkin")
        signBean.state = 2
        fragment.viewModel.signTipData.value = false
        SignInDialog(fragment.requireContext(), signBean.signValue).show()
    }

}
