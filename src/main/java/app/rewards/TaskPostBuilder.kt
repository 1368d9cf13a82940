/*
 * Fills a request body with the task's id as a single JSON pair. Every kind calls the same
 * fillTaskId, so kind does not change the body.
 */
package app.rewards

import com.drake.net.request.BodyRequest
import com.tv.dramaflix.data.model.TaskConfig

internal class TaskPostBuilder(
    private val kind: Int,
    private val config: TaskConfig,
) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        when (kind) {
            0 -> fillTaskId(request)
            1 -> fillTaskId(request)
            2 -> fillTaskId(request)
            else -> fillTaskId(request)
        }
    }

    private fun fillTaskId(requestBuilder: BodyRequest) {
        requestBuilder.json("taskId" to config.taskId)
    }

}
