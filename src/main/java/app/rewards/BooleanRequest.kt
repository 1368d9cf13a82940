package app.rewards

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class BooleanRequest(
    private val path: String,
    private val tag: Any?,
    private val block: ((@JvmSuppressWildcards BodyRequest).() -> Unit)?

) {
    suspend fun CoroutineScope.request(): Boolean {
        val httpRequestBuilder = BodyRequest()
        httpRequestBuilder.setPath(path)
        httpRequestBuilder.method = Method.POST
        httpRequestBuilder.setGroup(coroutineContext[Job])
        httpRequestBuilder.setTag(tag)
        // The block may override the URL, priority or body set above, and the global interceptor
        // (run by execute) sees its result.
        block?.invoke(httpRequestBuilder)
        return httpRequestBuilder.execute<Boolean>()
    }
}
