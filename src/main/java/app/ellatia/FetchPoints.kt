package app.ellatia

import com.drake.net.request.UrlRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.PointBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Builds, sends and converts one request whose body must decode as PointBean. execute() blocks
 * the calling thread until the response arrives.
 */
suspend fun CoroutineScope.fetchPoints(
    url: String,
    body: Any?,
    block: ((UrlRequest) -> Unit)?
): PointBean {
    val request = UrlRequest()
    request.setPath(url)
    request.method = Method.GET
    request.setGroup(coroutineContext[Job])
    request.setTag(body)
    // The caller's block runs before the global interceptor, which execute() runs.
    block?.invoke(request)
    return request.execute<PointBean>()
}
