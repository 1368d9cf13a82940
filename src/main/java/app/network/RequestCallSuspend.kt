/*
 * Builds a POST BodyRequest for a path, groups it under the caller's Job, stores body as its tag,
 * and executes it for a Boolean result.
 */
package app.network

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun requestCall(scope: CoroutineScope, url: String, body: Any? = null, requestBuild: ((BodyRequest) -> Unit)? = null): Boolean {
    val request = BodyRequest()
        .apply { setPath(url) }
        .apply { method = Method.POST }
        .apply { setGroup(scope.coroutineContext[Job]) }
        .apply { setTag(body) }
        .apply { requestBuild?.invoke(this) }

    // execute() runs the global interceptor, then the converter.
    return request.execute<Boolean>()
}
