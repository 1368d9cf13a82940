/*
 * Builds a POST body request for the path, uses the current coroutine Job as its group, attaches
 * body as the tag, and returns a Boolean. The optional builder runs last, so it can override any
 * of these settings.
 */
package app.config

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun CoroutineScope.BooleanFetcher(
    url: String,
    body: Any?,
    builder: (BodyRequest.() -> Unit)? = null
): Boolean {
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(coroutineContext[Job])
    request.setTag(body)
    builder?.invoke(request)
    // Blocking call: execute() runs the global interceptor, then the converter.
    return request.execute<Boolean>()
}
