/*
 * Builds a POST BodyRequest for the given path and executes it, converting the response to a
 * PointBean.
 */
package app.rewards

import com.tv.dramaflix.data.model.PointBean
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.PointRequestStep3(
    url: String,
    params: Any?,
    block: (BodyRequest.() -> Unit)? = null
) : PointBean {
    val requestBuilder = newCall(url, params, block)
    // Blocking call: execute() runs the global interceptor, then the converter.
    return requestBuilder.execute<PointBean>()
}

private fun CoroutineScope.newCall(
    url: String,
    params: Any?,
    block: (BodyRequest.() -> Unit)? = null
): BodyRequest {
    val requestBuilder = BodyRequest()
    requestBuilder.setPath(url)
    requestBuilder.method = Method.POST
    // Groups the request under the receiver scope's Job, which in claimTaskReward is the async job
    // rather than the caller's.
    requestBuilder.setGroup(coroutineContext[Job])
    // params is stored as the request tag, not sent as the body.
    requestBuilder.setTag(params)
    // The block runs last, so it can override the path, method, group or tag set above.
    block?.invoke(requestBuilder)
    return requestBuilder
}
