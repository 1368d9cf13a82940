/*
 * Posts a sign-in to the server and, once it returns, logs it, posts a delayed dispatcher action,
 * marks the day's entry signed, refreshes its text and list cell, and shows the reward dialog.
 */
package app.rewards

import app.analytics.EventCategory
import app.analytics.EventKey
import app.coroutine2.EventBus
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.RefreshSign
import com.tv.dramaflix.data.model.SignBean
import app.home.SignInDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.dispatch.TaskDispatcher
import app.analytics.Analytics

class SignInTask(
    private val signBean: SignBean,
    private val fragment: RewardsFragment
) {
    suspend fun CoroutineScope.run() {
        async(Dispatchers.IO + SupervisorJob()) {
            with(BooleanRequest("user/sign", null, null)) { request() }
        }.await()

        Analytics.logEvent(
            EventCategory.REWARDS_RESULT,
            Pair(EventKey.COMPLETE, "checkin")
        )
        DramaFlixApp.instance
        TaskDispatcher.postDelayedAction()
        signBean.state = 2
        // The day count is placed into the string, and then that same text is highlighted.
        fragment.binding.signDaysText.text =
            fragment.getString(R.string.you_have_signed_in_for_1_day_in_total, signBean.day.toString())
                .highlightColor(signBean.day.toString())
        // Days count from 1 but adapter positions count from 0, so day 3 updates position 2.
        fragment.binding.recyclerSign.adapter?.notifyItemChanged(signBean.day - 1)
        SignInDialog(fragment.requireContext(), signBean.signValue).show()
        // RefreshSign is posted only from the rewards page, for subscribers such as
        // RefreshSignCollector.
        if (fragment.pageSource == "rewards_page") {
            EventBus.post(RefreshSign())
        }
    }
}
