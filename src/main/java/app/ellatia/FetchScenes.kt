/*
 * Sends a POST request and converts the reply to ScenesBean. The request is grouped under the
 * caller's Job, and the body argument is set only as the request tag.
 */
package app.ellatia

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.ScenesBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.fetchScenes(
    url: String,
    body: Any?,
    block: ((BodyRequest) -> Unit)?
): ScenesBean {
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(coroutineContext[Job])
    request.setTag(body)
    // The caller's block runs before the global interceptor, which execute() runs.
    block?.invoke(request)
    return request.execute<ScenesBean>()
}
