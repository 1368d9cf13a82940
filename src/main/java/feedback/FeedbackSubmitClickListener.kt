package feedback

import android.os.Handler
import android.os.Looper
import android.view.View
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import app.coroutine.CoroutineLauncher
import androidx.activity.ToastUtils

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
                if (activity1.binding.description.text.toString().length == 0) {
                    val string = activity1.getString(R.string.please_enter_feedback_description)
                    ToastUtils.show(string, 1, Handler(Looper.getMainLooper()))
                    return
                }
                // Submission runs in a dialog coroutine, with FeedbackSubmitCallback attached as
                // its finally handler.
                CoroutineLauncher.launchDialog(activity1, FeedbackSubmitter(activity1)).onFinally = FeedbackSubmitCallback(activity1, 4)
            }
        }
    }
}
