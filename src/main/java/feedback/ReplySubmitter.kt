/*
 * Posts the user's reply, then adds it locally to the activity's reply list. It then clears the
 * input, refreshes and scrolls the list, and posts a RefreshFeedBackEvent.
 */
package feedback

import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.RefreshFeedBackEvent
import com.tv.dramaflix.ui.me.feedback.FeedbackReplayListActivity
import app.callbacks.boundAdapter
import app.coroutine2.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal class ReplySubmitter(private val activity: FeedbackReplayListActivity) {

    suspend fun submit(scope: CoroutineScope) {
        scope.async(Dispatchers.IO + SupervisorJob()) {
            with(FeedbackReplyRequest("feedback/reply", null, FeedbackReplyBody(activity, 1))) { run() }
        }.await()
        // The local entry is built only after await returns, so a failed request throws before the
        // list or the input changes.
        val feedBackBean = FeedBackBean()
        feedBackBean.replyType = 1
        // The content is read here, before setText clears the field below. Swapping these steps
        // would add an empty message.
        feedBackBean.replayContent = activity.binding.etReply.text.toString().trim()
        activity.replyList?.add(feedBackBean)
        activity.binding.etReply.setText("")
        activity.binding.recycler.boundAdapter().notifyDataSetChanged()
        activity.binding.recycler.scrollToPosition(activity.replyList!!.size - 1)
        EventBus.post(RefreshFeedBackEvent())
    }
}
