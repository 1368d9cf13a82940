/*
 * Builds a GET URL request for the path, groups it under the current coroutine Job, attaches body
 * as the tag, and returns the response as a UserBean. The optional builder runs last, so it can
 * override path, method, group or tag.
 */
package app.config

import com.drake.net.request.UrlRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.UserBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun CoroutineScope.UserFetcher(
    url: String,
    body: Any?,
    builder: (UrlRequest.() -> Unit)? = null
): UserBean {
    val request = UrlRequest()
    request.setPath(url)
    request.method = Method.GET
    request.setGroup(coroutineContext[Job])
    request.setTag(body)
    builder?.invoke(request)
    // Blocking call: execute() runs the global interceptor, then the converter.
    return request.execute<UserBean>()
}
