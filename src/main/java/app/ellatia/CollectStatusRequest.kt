package app.ellatia

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job


class CollectStatusRequest internal constructor(
    private val client: CoroutineScope,
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?
) {
    /**
     * Sends synchronously and converts the body to Boolean. This request is a POST, where the
     * list and point requests are GETs.
     */
    suspend fun execute(): Boolean {
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(client.coroutineContext[Job])
        request.setTag(tag)
        // The caller's block runs before the global interceptor; execute() runs the interceptor,
        // sends synchronously and converts the envelope's data to Boolean.
        block?.invoke(request)
        return request.execute<Boolean>()
    }
}
