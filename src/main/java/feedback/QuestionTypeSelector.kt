/*
 * Loads the questions for a chosen question type on Dispatchers.IO and preselects the first one.
 * It then stores them on the matching type in the activity's data and refreshes the question list.
 */
package feedback

import com.tv.dramaflix.data.model.QuestionTypeBean
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import app.callbacks.boundAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** 选中问题类型后拉取其类型下的问题列表并刷新界面 */
internal class QuestionTypeSelector(private val activity: FeedbackSubmitActivity, private val type: QuestionTypeBean) {

    suspend fun select(scope: CoroutineScope) {
        // The new SupervisorJob detaches this async from the job of scope. A failure is therefore
        // rethrown only through await instead of cancelling scope.
        val result = scope.async(Dispatchers.IO + SupervisorJob()) {
            questionListRequest("feedback/question/list", null) { httpUrl.setQueryParameter("typeId", type.typeId) }
        }.await()
        // 默认选中第一个问题
        if (result.isNotEmpty()) {
            result[0].isSelect = true
        }
        // 设置 选中当前的类型，并且更新 问题列表
        for (item in activity.questionData) {
            // 更新当前 问题列表
            if (item.typeId == type.typeId) {
                item.questionList = result.toMutableList()
            }
            // Every type is visited, so only types whose typeId matches end up selected and all
            // others are cleared.
            item.isSelect = item.typeId == type.typeId
        }
        activity.binding.recyclerQuestion.boundAdapter().notifyDataSetChanged()
    }
}
