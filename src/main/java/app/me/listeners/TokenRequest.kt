package app.me.listeners

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.TokenBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Same flow as the point record request, but a POST with a TokenBean result. The call is
 * synchronous, so run it off the main thread.
 */
suspend fun CoroutineScope.tokenRequest(
    url: String,
    body: Any?,
    configBlock: (BodyRequest.() -> Unit)?,
): TokenBean {
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    builder.setGroup(this.coroutineContext[Job])
    builder.setTag(body)
    configBlock?.invoke(builder)
    // Blocking call: execute() runs the global interceptor, then the converter.
    return builder.execute<TokenBean>()
}
