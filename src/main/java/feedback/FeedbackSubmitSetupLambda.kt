package feedback

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.FooterBean
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity

class FeedbackSubmitSetupLambda(
    val activity: FeedbackSubmitListActivity,
    val statusLabel: String,
    val replyLabel: String
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        with(adapter) {
            // Feedback entries and the footer use separate layouts in the same list.
            addType<FeedBackBean>(R.layout.item_feedback_requestion)
            addType<FooterBean>(R.layout.foot_view)
            // Binding uses the two labels passed in here.
            onBind(FeedbackItemSetup(activity, statusLabel, replyLabel))
            // Only taps on itemBg are handled, not the whole item.
            onClick(R.id.itemBg, FeedbackItemSetupClick(adapter, activity))
        }
    }
}
