package app.ellatia

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.CommonBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 挂起请求
 *
 * @param url 请求路径
 * @param body 请求体
 * @param configs 请求配置块
 */
internal suspend fun CoroutineScope.fetchCommonBean(
    url: String,
    body: Any? = null,
    configs: (BodyRequest.() -> Unit)? = null
): CommonBean {
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    // Passes the caller's Job, or null if the context has none, to the builder.
    builder.setGroup(this.coroutineContext[Job.Key])
    builder.setTag(body)
    // configs runs before the global interceptor, so the interceptor sees the caller's parameters.
    configs?.invoke(builder)
    // execute blocks the calling thread until the response arrives, so callers run this on an IO
    // dispatcher, as collectToggle does. The converter's failures come out as NetException or
    // ConvertException. The server answers these posts with a bare true, which no field of
    // CommonBean reads.
    builder.execute<Boolean>()
    return CommonBean()
}
