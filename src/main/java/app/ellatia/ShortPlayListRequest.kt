package app.ellatia

import com.drake.net.request.UrlRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import com.tv.dramaflix.data.model.ShortPlayInfo

class ShortPlayListRequest internal constructor(
    private val client: CoroutineScope,
    private val path: String,
    private val tag: Any?,
    private val block: ((UrlRequest) -> Unit)?
) {
    /**
     * Builds, sends and converts in one go. The call's execute() is synchronous, so this blocks
     * its thread until the response arrives.
     */
    suspend fun execute(): List<ShortPlayInfo?> {
        val request = UrlRequest()
        request.setPath(path)
        request.method = Method.GET
        request.setGroup(client.coroutineContext[Job])
        request.setTag(tag)
        // The caller's block runs before the global interceptor; execute() runs the interceptor,
        // sends synchronously and converts the envelope's data to List<ShortPlayInfo?>.
        block?.invoke(request)
        return request.execute<List<ShortPlayInfo?>>()
    }
}
