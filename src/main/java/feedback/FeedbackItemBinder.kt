/*
 * Binds the rows of the feedback screen's two lists and fills the question-list request, choosing
 * the role from itemType. Question-type rows show isSelect on their title, arrow and tick views
 * and hold a nested question list set up by QuestionItemCallbacks. Image rows show a rounded
 * thumbnail and a delete icon only when an image is attached.
 */
package feedback

import android.text.TextUtils
import android.view.View
import app.callbacks.setup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ImageBean
import com.tv.dramaflix.data.model.QuestionTypeBean
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import databinding.ItemFeedbackUploadImageBinding
import databinding.ItemQuestionBinding
import app.callbacks.BaseViewHolder

/**
 * itemType selects the role. 0 fills a GET request, 1 binds a QuestionTypeBean row, and any other
 * value binds an ImageBean row. The argument must match that role, or the cast throws ClassCastException.
 */
class FeedbackItemBinder(private val activity: FeedbackSubmitActivity, private val itemType: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (itemType) {
            0 -> {
                val requestBuilder = value as UrlRequest
                // Only the first entry of questionData supplies typeId, so questionData must be
                // non-empty before this runs; the loader assigns it and checks it first.
                activity.questionData[0].typeId.let {
                    requestBuilder.httpUrl.setQueryParameter("typeId", it)
                }
            }

            1 -> {
                val viewHolder = value as BaseViewHolder
                bindItem(viewHolder)
            }

            else -> {
                val viewHolder = value as BaseViewHolder
                bindItem(viewHolder)
            }
        }
    }

    private fun bindItem(
        viewHolder: BaseViewHolder
    ) {
        // itemType is checked again here because invoke sends both row roles to this method; 1
        // means a question-type row.
        when (itemType) {
            1 -> {
                // the binding is created once through its static bind method and cached on the holder
                val binding = viewHolder.binding as ItemQuestionBinding?
                    ?: ItemQuestionBinding.bind(viewHolder.itemView).also {
                        viewHolder.binding = it
                    }
                val item = viewHolder.model as QuestionTypeBean
                binding.tvType.text = item.type
                binding.tvType.isSelected = item.isSelect
                binding.ivArrow.isSelected = item.isSelect
                binding.ivSelected.isSelected = item.isSelect

                // The nested adapter is set up on every bind and gets this row's questionList as
                // its models, so the sub-list always matches the bound type.
                binding.recyclerQuestion.setup { QuestionItemCallbacks(activity, binding, 1).invoke(this, it) }.models = item.questionList
                // Only the selected type expands its questions; unselected rows collapse with GONE
                // so they take no space.
                binding.recyclerQuestion.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            }

            else -> {
                // the binding is created once through its static bind method and cached on the holder
                val binding = viewHolder.binding as ItemFeedbackUploadImageBinding?
                    ?: ItemFeedbackUploadImageBinding.bind(viewHolder.itemView).also {
                        viewHolder.binding = it
                    }
                val item = viewHolder.model as ImageBean
                val ivSelectImage = binding.ivSelectImage
                // A null imageData hides the thumbnail. A non-null imageData with an empty
                // availablePath leaves the visibility that the recycled view already had.
                item.imageData?.let {
                    it.availablePath.let {
                        if (!TextUtils.isEmpty(it)) {
                            ivSelectImage.visibility = View.VISIBLE
                            Glide.with(ivSelectImage)
                                .load(it)
                                .transform(
                                    RoundedCorners(
                                        activity.resources.getDimension(
                                            R.dimen.x8dp
                                        ).toInt()
                                    )
                                )
                                .into(ivSelectImage)
                        }
                    }
                } ?: run {
                    ivSelectImage.visibility = View.GONE
                }

                // The delete icon depends only on imageData, so an empty slot never offers
                // deletion.
                binding.ivDelete.visibility = if (item.imageData != null) View.VISIBLE else View.GONE

            }
        }
    }
}
