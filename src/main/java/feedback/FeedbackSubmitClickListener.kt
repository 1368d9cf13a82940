/*
 * Handles clicks on the feedback submit screen, choosing the action by kind. Kind 0 calls the
 * activity's cancel handler, and any other value checks the input and then submits.
 */
package feedback

import android.view.View
import android.widget.Toast
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import com.drake.net.utils.scopeDialog

private const val CANCEL = 0

/** 挂接提交/取消等按钮点击分发，按文件常量区分提交与取消分支 */
class FeedbackSubmitClickListener(private val activity: FeedbackSubmitActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            CANCEL -> FeedbackSubmitActivity.onCancelClick(activity)
            else -> {
                // An empty problem description shows a long toast and returns before any request
                // is made. Text made only of spaces still counts as not empty.
                if (activity.binding.etProblemDetail.text.toString().length == 0) {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_feedback_description), Toast.LENGTH_LONG).show()
                    return
                }
                // Submission runs in a dialog coroutine, whose finally handler hides the loading
                // indicator.
                activity.scopeDialog { FeedbackSubmitter(activity).submit(this) }.finally { activity.showLoading(false) }
            }
        }
    }
}
