/*
 * Shows the loading indicator and fetches the question types. It then fetches the questions for
 * the first type and marks that type and its first question as selected before giving the types to
 * the list. An empty type list returns early and leaves nothing selected.
 */
package feedback

import app.callbacks.models
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadQuestionData(activity: FeedbackSubmitActivity) {
    activity.showLoading(true)
    val deferred = async(Dispatchers.IO + SupervisorJob()) {
        questionTypeListRequest("feedback/type/list")
    }
    // questionData is assigned before the question request is built, because FeedbackItemBinder in
    // role 0 reads questionData[0].typeId.
    activity.questionData = deferred.await()
    if (activity.questionData.isEmpty()) return

    val typeIdQuery = FeedbackItemBinder(activity, 0)
    val questionListDeferred = async(Dispatchers.IO + SupervisorJob()) {
        questionListRequest("feedback/question/list", null, typeIdQuery)
    }
    val questionList = questionListDeferred.await()
    activity.questionData[0].questionList = questionList.toMutableList()
    activity.questionData[0].isSelect = true
    if (questionList.isNotEmpty()) {
        questionList[0].isSelect = true
    }
    activity.binding.recyclerQuestion.models = activity.questionData
}
