package app.ellatia

import com.drake.net.request.UrlRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import com.tv.dramaflix.data.model.PointBean

class PointRequest internal constructor(
    private val client: CoroutineScope,
    private val path: String,
    private val tag: Any?,
    private val block: ((UrlRequest) -> Unit)?
) {
    /**
     * Blocks until the response is read and converted to PointBean. block runs before the global
     * interceptor, so both see the path, tag and context already set.
     */
    suspend fun execute(): PointBean {
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(client.coroutineContext[Job])
        request.setTag(tag)
        // The caller's block runs before the global interceptor; execute() runs the interceptor,
        // sends synchronously and converts the envelope's data to PointBean.
        block?.invoke(request)
        return request.execute<PointBean>()
    }
}
