/*
 * Routes feedback-screen callbacks by methodIndex. Index 0 and any index outside 0 to 3 hide the
 * loading indicator when a request ends, 1 handles a tap on a question-type row, 2 configures the
 * question-type list adapter and 3 the uploaded-image adapter. Row binding goes to
 * FeedbackItemBinder and image taps to ImageItemClickCallbacks. Type selection changes the
 * activity's shared questionData and then redraws the list.
 */
package feedback

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.boundAdapter
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ImageBean
import com.tv.dramaflix.data.model.QuestionTypeBean
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import com.drake.net.scope.AndroidScope

class FeedbackCallbacks(private val activity: FeedbackSubmitActivity, private val methodIndex: Int) :
    Function2<Any?, Any?, Unit> {
    private fun setupAdapter(adapter: RecyclerAdapter, view: RecyclerView) {
        // Only index 2 builds the question-type list; index 3 and any other index take the image
        // branch.
        when (methodIndex) {
            2 -> {
                adapter.addType<QuestionTypeBean> { R.layout.item_question }
                adapter.onBind = FeedbackItemBinder(activity, 1)
                adapter.onClick(R.id.bg) {
                    onTypeClick(this)
                }
            }

            else -> {
                adapter.addType<ImageBean> { R.layout.item_feedback_upload_image }
                adapter.onBind = FeedbackItemBinder(activity, 2)
                // Each tap builds a new ImageItemClickCallbacks with this adapter, using mode 0
                // for the delete icon and mode 1 for the image cell.
                adapter.onClick(R.id.ivDelete) { ImageItemClickCallbacks(activity, adapter, 0).invoke(this) }
                adapter.onClick(R.id.item) { ImageItemClickCallbacks(activity, adapter, 1).invoke(this) }
            }
        }
    }

    override fun invoke(first: Any?, second: Any?) {
        when (methodIndex) {

            0 -> {
                val scope = first as AndroidScope
                val e = second as Throwable?
                onLoadingDone(scope, e)
            }

            1 -> {
                val viewHolder = first as BaseViewHolder
                onTypeClick(viewHolder)
            }


            2 -> {
                val adapter = first as RecyclerAdapter
                val view = second as RecyclerView
                setupAdapter(adapter, view)
            }

            3 -> {
                val adapter = first as RecyclerAdapter
                val view = second as RecyclerView
                setupAdapter(adapter, view)
            }

            else -> {
                val scope = first as AndroidScope
                val e = second as Throwable
                onLoadingDone(scope, e)
            }
        }
    }

    fun onLoadingDone(scope: AndroidScope, exception: Throwable?) {
        // The indicator is hidden whether or not an exception arrived; the scope and exception are
        // not read.
        activity.showLoading(false)
    }

    private fun onTypeClick(viewHolder: BaseViewHolder) {
        val item = viewHolder.model as QuestionTypeBean
        // When the questions are already loaded, selection stays local. Exactly the types whose
        // typeId equals the tapped one get isSelect true; for example, tapping typeId 5 selects
        // that type and clears every other. The full refresh then redraws which nested lists are
        // shown.
        if (item.questionList.isNotEmpty()) {
            for (i in activity.questionData) {
                i.isSelect = (i.typeId == item.typeId)
            }
            activity.binding.recyclerQuestion.boundAdapter().notifyDataSetChanged()
            return
        }
        // A type with no questions loads them through QuestionTypeSelector, which also selects it.
        activity.scopeNetLife { QuestionTypeSelector(activity, item).select(this) }
    }
}
