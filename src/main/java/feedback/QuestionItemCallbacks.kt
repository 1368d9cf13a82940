/*
 * Handles the nested question list inside a question-type row: methodIndex 0 treats the call as a
 * tap on a question, and any other index sets up the nested adapter. Selection is kept in the
 * activity's shared questionData, so a tap updates the model and redraws only this row's nested
 * list.
 */
package feedback

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.boundAdapter
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.QuestionBean
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import databinding.ItemQuestionBinding
import app.feature.home.FeatureLambda
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter

class QuestionItemCallbacks(private val activity: FeedbackSubmitActivity, private val binding: ItemQuestionBinding, private val methodIndex: Int) :
    Function2<Any?, Any?, Unit> {

    override fun invoke(holderOrAdapter: Any?, viewIdOrRecyclerView: Any?) {
        when (methodIndex) {
            0 -> {
                val viewHolder = holderOrAdapter as BaseViewHolder
                onClick(viewHolder)
            }

            else -> {
                val adapter = holderOrAdapter as RecyclerAdapter
                val view = viewIdOrRecyclerView as RecyclerView
                setup(adapter, view)
            }
        }
    }

    private fun onClick(viewHolder: BaseViewHolder) {
        val item = viewHolder.model as QuestionBean
        // Only selected types are changed. In each one, the question whose questionId matches
        // becomes selected and the rest are cleared; for example, tapping questionId 7 leaves
        // exactly that question marked.
        for (i in activity.questionData) {
            if (i.isSelect) {
                for (q in i.questionList) {
                    q.isSelect = (q.questionId == item.questionId)
                }
            }
        }
        binding.recyclerQuestion.boundAdapter().notifyDataSetChanged()
    }

    private fun setup(adapter: RecyclerAdapter, view: RecyclerView) {
        adapter.addType<QuestionBean> { R.layout.item_question_sub }
        adapter.onBind = { FeatureLambda.BIND_QUESTION(it) }
        adapter.onClick(R.id.subBg) {
            onClick(this)
        }
    }
}
