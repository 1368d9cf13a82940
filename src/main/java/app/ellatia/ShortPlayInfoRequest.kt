/*
 * Sends one GET to a path and decodes the reply as a ShortPlayInfo, using the same setup order as
 * the POST requests but on a UrlRequest.
 */
package app.ellatia

import com.drake.net.NetConfig
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.ShortPlayInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

class ShortPlayInfoRequest(
    private val url: String,
    private val tag: Any?,
    private val block: (UrlRequest.() -> Unit)? = null
) : suspend (CoroutineScope) -> ShortPlayInfo {
    override suspend fun invoke(scope: CoroutineScope): ShortPlayInfo {
        val request = UrlRequest()
        request.setPath(url)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.setTag(tag)
        // The caller's block runs before the global interceptor, so the interceptor sees its
        // settings and may change them.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        return request.execute()
    }
}
