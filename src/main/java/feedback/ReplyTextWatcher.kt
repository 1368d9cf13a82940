package feedback

import android.text.Editable
import android.text.TextWatcher
import com.tv.dramaflix.ui.me.feedback.FeedbackReplayListActivity

/** Kind 0: the send button of the reply thread is enabled only while the reply is not blank. */
class ReplyTextWatcher(private val activity: FeedbackReplayListActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.binding.btnReply.isEnabled = !s.isNullOrBlank()
    }
}
