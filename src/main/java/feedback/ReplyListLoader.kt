/*
 * Fetches the reply list for the activity's feedback, puts the user's original question first and
 * scrolls to the newest reply.
 */
package feedback

import app.callbacks.models
import com.tv.dramaflix.ui.me.feedback.FeedbackReplayListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** 拉取并组装实际的回复列表，以用户原始问题作为首条展示 */
internal suspend fun FeedbackReplayListActivity.loadReplyListContent(scope: CoroutineScope) {
    replyList = scope.async(Dispatchers.IO + SupervisorJob()) {
        with(FeedbackReplyListRequest("feedback/reply/list", null, FeedbackReplyBody(this@loadReplyListContent, 0))) { run() }
    }.await()
    // Marking the original feedback as replyType 1, with its question as content, lets it render
    // with the user's message layout.
    originalFeedback.replyType = 1
    originalFeedback.replayContent = originalFeedback.userQuestion
    replyList?.add(0, originalFeedback)
    binding.recycler.models = replyList
    // With two fetched replies plus the question added at the front, size is 3 and the list
    // scrolls to position 2.
    binding.recycler.scrollToPosition(replyList!!.size - 1)
}
