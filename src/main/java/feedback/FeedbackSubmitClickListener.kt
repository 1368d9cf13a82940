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
                val activity1 = activity
                // Only a completely empty description is rejected, so text made only of spaces
                // gets past this check.
                if (activity1.binding.etProblemDetail.text.toString().length == 0) {
                    val string = activity1.getString(R.string.please_enter_feedback_description)
                    Toast.makeText(activity1, string, Toast.LENGTH_LONG).show()
                    return
                }
                // Submission runs in a dialog coroutine, with FeedbackSubmitCallback attached as
                // its finally handler.
                activity1.scopeDialog { FeedbackSubmitter(activity1).submit(this) }.finally { activity1.showLoading(false) }
            }
        }
    }
}
