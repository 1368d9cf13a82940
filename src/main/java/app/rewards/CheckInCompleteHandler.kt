/*
 * Runs the check-in as a suspend function on a given coroutine scope. It logs the click, posts the
 * sign request and waits for it. Then it marks the bean with state 2, shows the day count with the
 * number highlighted, hides the check-in button and redraws this holder's row. Last it opens a
 * dialog with the bean's sign value. All UI steps come after the await, so the fragment must still
 * be attached, because requireContext throws otherwise.
 */
package app.rewards

import android.view.View
import app.dispatch.TaskDispatcher
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.RefreshSign
import com.tv.dramaflix.data.model.SignBean
import app.home.SignInDialog
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import app.coroutine2.EventBus
import app.analytics.EventCategory
import app.analytics.EventKey
import app.analytics.Analytics
import kotlinx.coroutines.CoroutineScope

/**
 * RewardsFragment 的签到协程
 * 提交签到后刷新签到天数、按钮和列表项
 */
internal class CheckInCompleteHandler(
    private val fragment: RewardsFragment,
    private val bean: SignBean,
    private val adapter: RecyclerAdapter,
    private val holder: BaseViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 打点统计
        Analytics.logEvent(EventCategory.REWARDS_PAGE_ACTION,
            EventKey.PAGE to fragment.pageSource,
            EventKey.ACTION to "click_checkin",
            EventKey.TASK to "checkin"
        )

        // 调用签到 API
        SignRequest("user/sign", null, null).start(scope).await()
        // This and everything below run only when await returns; a failed request throws from
        // await, leaving state and UI unchanged.
        Analytics.logEvent(EventCategory.REWARDS_RESULT, EventKey.COMPLETE to "checkin")
        TaskDispatcher.postDelayedAction()
        // Set before notifyItemChanged so the rebound row reads the updated state.
        bean.state = 2

        val binding = fragment.binding
        val sign = fragment.getString(R.string.you_have_signed_in_for_1_day_in_total, bean.day.toString())
        val spannableString = sign.highlightColor(bean.day.toString())
        binding.signDaysText.text = spannableString
        binding.btnCheckIn.visibility = View.GONE
        // Uses the holder passed in at construction; its current layout position picks the row to
        // rebind.
        adapter.notifyItemChanged(holder.layoutPosition)
        SignInDialog(fragment.requireContext(), bean.signValue).show()

        // 如果来源是奖励页，发送刷新签到事件
        if (fragment.pageSource == "rewards_page") {
            // Sent only when pageSource is exactly "rewards_page".
            EventBus.post(RefreshSign())
        }
    }
}
