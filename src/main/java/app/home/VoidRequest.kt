/*
 * Posts to url with the request grouped under the scope's Job and tagged with params, then applies
 * the optional builder. It returns the body converted as Void?.
 */
package app.home

import com.drake.net.request.BodyRequest as HttpRequestBuilder
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class VoidRequest(
    private val url: String,
    private val params: Any?,
    private val builder: (HttpRequestBuilder.() -> Unit)?,
) {
    suspend fun fetch(scope: CoroutineScope): Void? {
        val req = HttpRequestBuilder()
        req.setPath(url)
        req.method = Method.POST
        req.setGroup(scope.coroutineContext[Job])
        req.setTag(params)
        builder?.invoke(req)
        return req.execute<Void?>()
    }
}
