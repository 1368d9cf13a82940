/*
 * Click listener shared by two controls on the reply screen. Kind 0 closes the activity; any other
 * kind submits the typed reply through ReplySubmitter in a network scope tied to the activity's
 * lifecycle.
 */
package feedback

import android.view.View
import com.tv.dramaflix.ui.me.feedback.FeedbackReplayListActivity
import com.drake.net.utils.scopeNetLife

class FeedbackReplayClickListener(val activity: FeedbackReplayListActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            when (kind) {
                0 -> finish()
                else -> {
                    // Empty or whitespace-only input is ignored, so nothing is sent.
                    if (binding.etReply.text.toString().trim().isEmpty()) {
                        return
                    }
                    scopeNetLife {
                        ReplySubmitter(activity).submit(this)
                    }
                }
            }
        }
    }
}
