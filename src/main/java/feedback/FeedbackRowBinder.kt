/*
 * Fills one feedback-list row from its FeedBackBean, with the same avatar and name on every row
 * plus the item's question, time and reply state. Rows of any other view type are left untouched.
 */
package feedback

import android.view.View
import app.callbacks.BaseViewHolder
import com.bumptech.glide.Glide
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity
import databinding.ItemFeedbackRequestionBinding
import java.util.Date

/**
 * Binds one row of the feedback list.
 */
class FeedbackRowBinder(val activity: FeedbackSubmitListActivity, val userAvatar: String, val userName: String) : (BaseViewHolder) -> Unit {
    override fun invoke(holder: BaseViewHolder) {
                if (holder.itemViewType == R.layout.item_feedback_requestion) {
                    val itemData = holder.model as FeedBackBean
                    // Bind the row view once through the binding's static factory and cache it on the holder
                    val cached = holder.binding
                    val binding: ItemFeedbackRequestionBinding
                    // The binding is made once per holder and reused when the holder is recycled.
                    if (cached == null) {
                        binding = ItemFeedbackRequestionBinding.bind(holder.itemView)
                        holder.binding = binding
                    } else {
                        binding = cached as ItemFeedbackRequestionBinding
                    }
                    val requestManager = Glide.with(activity)
                    // An empty avatar url falls back to the logo drawable; the placeholder shows
                    // while a url loads.
                    val model: Any = if (userAvatar.length == 0) R.drawable.icon_logo else userAvatar
                    requestManager.load(model).placeholder(R.drawable.icon_default_avatar).into(binding.ivAvatar)
                    binding.tvUserName.text = userName

                    // 反馈
                    binding.tvFeedbackTitle.text = itemData.question
                    binding.tvAnswer.text = itemData.userQuestion

                    // Date reads createTime as epoch milliseconds.
                    binding.tdCreateTime.text = activity.dateFormat.format(Date(itemData.createTime))
                    // Status 0 means unanswered: "no reply" shows and "replied" is INVISIBLE,
                    // keeping its space; any other status swaps them, with "no reply" GONE.
                    binding.tvNoReply.visibility = if (itemData.status == 0) View.VISIBLE else View.GONE
                    binding.tvReplied.visibility = if (itemData.status != 0) View.VISIBLE else View.INVISIBLE

                    // The unread dot shows only while readStatus is 0.
                    binding.dot.visibility = if (itemData.readStatus != 0) View.GONE else View.VISIBLE
                }
    }
}
