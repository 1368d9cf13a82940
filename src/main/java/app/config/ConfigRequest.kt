/*
 * Builds a POST BodyRequest for the given path and records the caller's Job as its group. It lets
 * the caller adjust the request, then executes it and converts the response into a list of
 * ConfigBean.
 */
package app.config

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.ConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 获取配置请求工具
 */
object ConfigRequest {

    suspend fun CoroutineScope.execute(
        path: String,
        tag: Any?,
        configure: ((BodyRequest) -> Unit)?,
    ): List<ConfigBean> {

        val request = BodyRequest()

        request.setPath(path)
        request.method = Method.POST
        request.setGroup(coroutineContext[Job])
        request.setTag(tag)

        // Runs after the defaults, so it can override the path, method, group or tag and add body
        // parameters.
        configure?.invoke(request)

        // execute() runs the global interceptor, then the converter.
        return request.execute<List<ConfigBean>>()
    }
}
