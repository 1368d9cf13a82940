/*
 * Wraps a Net GET; start launches it in the given scope and returns a Deferred list of TaskConfig,
 * started alongside PointRequest.
 */
package app.rewards

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.TaskConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * 奖励页的网络请求
 * 在给定的作用域中异步获取任务配置
 */
internal class TaskConfigRequest(
    private val url: String,
    private val tag: Any?,
    private val configure: (UrlRequest.() -> Unit)?
) {
    fun start(scope: CoroutineScope): Deferred<List<TaskConfig>> {
        return scope.Get<List<TaskConfig>>(url, tag, configure)
    }
}
