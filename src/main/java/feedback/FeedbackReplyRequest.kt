/*
 * Sends one POST to the given path with the optional tag and body builder, and returns the awaited
 * response untyped.
 */
package feedback

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

internal class FeedbackReplyRequest(private val url: String, private val tag: Any?, private val builder: (BodyRequest.() -> Unit)?) {

    suspend fun CoroutineScope.run(): Any {
        return Post<Any>(url, tag, builder).await()
    }
}
