package app.config

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.TokenBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Invoked as a suspend function with the caller's scope and returns the converted TokenBean.
 */
class LoginTokenRequest(
    private val endpoint: String,
    private val tag: Any?,
    private val configure: (BodyRequest.() -> Unit)? = null
) : suspend (CoroutineScope) -> TokenBean {
    override suspend operator fun invoke(scope: CoroutineScope): TokenBean {
        val requestBuilder = BodyRequest().apply {
            setPath(endpoint)
            method = Method.POST
            setGroup(scope.coroutineContext[Job])
            setTag(tag)
            configure?.invoke(this)
        }
        // This is a synchronous, blocking call; callers run it on the IO dispatcher. execute()
        // runs the global interceptor, then the converter.
        return requestBuilder.execute<TokenBean>()
    }
}
