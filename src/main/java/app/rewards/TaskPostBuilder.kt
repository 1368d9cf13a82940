package app.rewards

import com.tv.dramaflix.data.model.TaskConfig

/**
 * Every kind adds the same single "taskId" field, so kind never changes the request body.
 */
internal class TaskPostBuilder(
    private val kind: Int,
    private val config: TaskConfig,
) : (d6.b_2) -> Unit {

    override fun invoke(request: d6.b_2) {
        when (kind) {
            0 -> fillTaskId(request)
            1 -> fillTaskId(request)
            2 -> fillTaskId(request)
            else -> fillTaskId(request)
        }
    }

    private fun fillTaskId(requestBuilder: d6.b_2) {
        requestBuilder.g("taskId" to config.taskId);
    }

}
