/*
 * Sends one POST to a path and decodes the reply as a ScenesBean; RewardInfoLoader runs it on the
 * IO dispatcher to read reward/info.
 */
package app.ellatia

import com.drake.net.NetConfig
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.ScenesBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

class EllatiaInfoRequest(
    private val url: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)? = null
) : suspend (CoroutineScope) -> ScenesBean {
    override suspend fun invoke(scope: CoroutineScope): ScenesBean {
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        // Takes the exception handler from the running scope, which inside async includes the
        // caller's context elements; null if none is set.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.setTag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        return request.execute()
    }
}
