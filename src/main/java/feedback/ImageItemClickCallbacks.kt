package feedback

import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import com.tv.dramaflix.data.model.ImageBean
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity

/** Clicks in the form's image grid: 0 deletes the image; 1 on the placeholder opens the picker. */
class ImageItemClickCallbacks(private val activity: FeedbackSubmitActivity, private val adapter: RecyclerAdapter, private val kind: Int) {
    fun invoke(holder: BaseViewHolder) {
        val item = holder.model as ImageBean
        when (kind) {
            0 -> {
                activity.imageList.remove(item)
                // Below three images the placeholder is back at the end.
                if (!activity.imageList.contains(activity.placeholderImage)) activity.imageList.add(activity.placeholderImage)
                adapter.notifyDataSetChanged()
            }
            else -> if (item === activity.placeholderImage) activity.pickImage.launch("image/*")
        }
    }
}
