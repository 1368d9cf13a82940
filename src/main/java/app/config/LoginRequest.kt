package app.config

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.TokenBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 登录请求工具
 */
object LoginRequest {

    /**
     * Sends the request with a blocking execute on the calling thread and returns the converted
     * TokenBean, so call it off the main thread.
     */
    suspend fun CoroutineScope.execute(
        methodName: String,
        variants: Any?,
        otherVariants: ((BodyRequest) -> Unit)?,
    ): TokenBean {
        val headerBuilder = BodyRequest()

        headerBuilder.setPath(methodName)
        headerBuilder.method = Method.POST
        headerBuilder.setGroup(coroutineContext[Job])
        headerBuilder.setTag(variants)

        otherVariants?.invoke(headerBuilder)

        // execute() runs the global interceptor, then the converter.
        return headerBuilder.execute<TokenBean>()
    }
}
