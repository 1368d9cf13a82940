/*
 * Sets up the feedback list adapter: it registers layouts for FeedBackBean rows and the
 * FooterBean, and hands row binding and clicks on the item background to helper classes.
 */
package feedback

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.RecyclerAdapter
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.FooterBean
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity

class FeedbackListSetup(
    val activity: FeedbackSubmitListActivity,
    val userAvatar: String,
    val userName: String
) : (RecyclerAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: RecyclerAdapter, recyclerView: RecyclerView) {
        with(adapter) {
            addType<FeedBackBean>(R.layout.item_feedback_requestion)
            addType<FooterBean>(R.layout.foot_view)
            // Each row shows the user's avatar and name passed in here.
            onBind = FeedbackRowBinder(activity, userAvatar, userName)
            // A new FeedbackItemSetup with kind 1 is built on each click, and the lambda's
            // receiver and argument are passed to it.
            onClick(R.id.itemBg) { FeedbackItemSetup(1, adapter, activity).invoke(this, it) }
        }
    }
}
