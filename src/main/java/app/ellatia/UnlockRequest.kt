package app.ellatia

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import com.tv.dramaflix.data.model.UnlockResponse

class UnlockRequest internal constructor(
    private val client: CoroutineScope,
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?
) {
    /**
     * Synchronous call whose body is converted to UnlockResponse. It is built the same way as
     * CollectStatusRequest, as a POST.
     */
    suspend fun execute(): UnlockResponse {
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(client.coroutineContext[Job])
        request.setTag(tag)
        // The caller's block runs before the global interceptor; execute() runs the interceptor,
        // sends synchronously and converts the envelope's data to UnlockResponse.
        block?.invoke(request)
        return request.execute<UnlockResponse>()
    }
}
