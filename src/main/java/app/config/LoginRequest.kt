/*
 * Sends a POST login request for the given path, grouped under the caller's Job. The caller may
 * adjust it before it runs, and it returns the converted TokenBean.
 */
package app.config

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.TokenBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 登录请求工具
 */
object LoginRequest {

    suspend fun CoroutineScope.execute(
        path: String,
        tag: Any?,
        configure: ((BodyRequest) -> Unit)?,
    ): TokenBean {
        val request = BodyRequest()

        request.setPath(path)
        request.method = Method.POST
        request.setGroup(coroutineContext[Job])
        request.setTag(tag)

        // Applied last, so anything set here replaces the defaults above.
        configure?.invoke(request)

        // execute() runs the global interceptor, then the converter.
        return request.execute<TokenBean>()
    }
}
