/*
 * Serves as a request's body block: each call writes JSON fields taken from the reply screen's
 * current state.
 */
package feedback

import com.drake.net.request.BodyRequest
import com.tv.dramaflix.ui.me.feedback.FeedbackReplayListActivity

class FeedbackReplyBody(val activity: FeedbackReplayListActivity, val kind: Int) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        // Fields are read when the body is built, so the reply text is whatever the input holds
        // then, before ReplySubmitter clears it.
        with(activity) {
            when (kind) {
                // kind 0 sends only feedbackId; other kinds also send the trimmed reply text.
                0 -> request.json(
                    "feedbackId" to feedbackId
                )
                else -> request.json(
                    "feedbackId" to feedbackId,
                    "feedbackReplyContent" to binding.etReply.text.toString().trim()
                )
            }
        }
    }
}
