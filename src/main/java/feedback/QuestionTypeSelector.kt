package feedback

import com.tv.dramaflix.data.model.QuestionTypeBean
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitActivity
import app.blocks.QuestionRequestBlock
import app.coroutine.RequestDeferred
import cn.dataeye.android.utils.PushReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** 选中问题类型后拉取其类型下的问题列表并刷新界面 */
internal class QuestionTypeSelector(private val activity: FeedbackSubmitActivity, private val type: QuestionTypeBean) {

    /**
     * A failed request throws from await() and leaves questionData and the selection unchanged.
     */
    suspend fun select(scope: CoroutineScope) {
        val result = RequestDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            with(QuestionListRequest("feedback/question/list", null, QuestionRequestBlock(type, 9))) { run() }
        }).await()
        // 默认选中第一个问题
        if (result.isNotEmpty()) {
            result[0].select = true
        }
        // 设置 选中当前的类型，并且更新 问题列表
        for (item in activity.questionData) {
            // 更新当前 问题列表
            if (item.typeId == type.typeId) {
                item.questionList = result
            }
            // Only the type whose typeId matches is selected, and every other type is cleared. If
            // no typeId matches, nothing stays selected.
            item.select = item.typeId == type.typeId
        }
        PushReporter.adapterOf(activity.binding.recyclerQuestion).notifyDataSetChanged()
    }
}
