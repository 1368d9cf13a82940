/*
 * Sends one POST to a path and decodes the reply as a Boolean; the watch reports pass instances as
 * async blocks.
 */
package app.ellatia

import com.drake.net.NetConfig
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

class BooleanRequest(
    private val url: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)? = null
) : suspend (CoroutineScope) -> Boolean {
    /**
     * Same steps as EllatiaInfoRequest. Only the decoded result type differs.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.setTag(tag)
        block?.invoke(request)
        // Runs after block, so the shared interceptor sees the caller's settings and can still
        // change them before sending.
        NetConfig.requestInterceptor?.interceptor(request)
        return request.execute()
    }
}
