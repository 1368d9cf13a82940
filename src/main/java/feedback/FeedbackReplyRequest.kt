package feedback

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * This uses the same pipeline as the reply list request, but the body is converted to Any, so
 * callers only learn whether it succeeded.
 */
internal class FeedbackReplyRequest(private val url: String, private val tag: Any?, private val builder: (BodyRequest.() -> Unit)?) {

    suspend fun CoroutineScope.run(): Any {
        val request = BodyRequest()
        request.setPath(this@FeedbackReplyRequest.url)
        request.method = Method.POST
        request.setGroup(coroutineContext[Job])
        request.setTag(this@FeedbackReplyRequest.tag)
        // The caller's builder runs first, so the global interceptor applied next has the
        // final say.
        builder?.invoke(request)
        return request.execute<Any>()
    }
}
