/*
 * Builds a POST BodyRequest to url, with the body set as its tag and its group set to the scope's
 * Job. It then lets the optional config override these settings and executes the request into a
 * ScenesBean.
 */
package app.rewards

import com.tv.dramaflix.data.model.ScenesBean
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScenesFetchLambda(private val url: String, private val body: Any?, private val config: (BodyRequest.() -> Unit)?) : suspend (CoroutineScope) -> ScenesBean {
    override suspend fun invoke(scope: CoroutineScope): ScenesBean {
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[Job])
        request.setTag(body)
        if (config != null) config(request)
        // execute() runs the global interceptor, then the converter.
        return request.execute<ScenesBean>()
    }
}
