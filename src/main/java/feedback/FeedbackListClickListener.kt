package feedback

import android.content.Intent
import android.view.View
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity

/**
 * Action 0 closes the list. Any other value starts FeedbackSubmitActivity for a new
 * submission.
 */
class FeedbackListClickListener(private val activity: FeedbackSubmitListActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            else -> {
                val intent = Intent(activity, FeedbackSubmitActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
