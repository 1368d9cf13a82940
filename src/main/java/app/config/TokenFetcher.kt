/*
 * Builds a POST body request for the path, groups it under the current coroutine Job, attaches
 * body as the tag, and returns the response as a TokenBean. The optional builder runs last, so it
 * can override these settings.
 */
package app.config

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.TokenBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun CoroutineScope.TokenFetcher(
    url: String,
    body: Any?,
    builder: (BodyRequest.() -> Unit)? = null
): TokenBean {
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(coroutineContext[Job])
    request.setTag(body)
    builder?.invoke(request)
    // Blocking call: execute() runs the global interceptor, then the converter.
    return request.execute<TokenBean>()
}
