package app.config

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.ConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 获取配置请求工具
 */
object ConfigRequest {

    /**
     * Sends the request with a blocking execute on the calling thread and returns the converted
     * config list, so run it off the main thread.
     */
    suspend fun CoroutineScope.execute(
        methodName: String,
        variants: Any?,
        otherVariants: ((BodyRequest) -> Unit)?,
    ): List<ConfigBean> {

        val headerBuilder = BodyRequest()

        headerBuilder.setPath(methodName)
        headerBuilder.method = Method.POST
        headerBuilder.setGroup(coroutineContext[Job])
        headerBuilder.setTag(variants)

        otherVariants?.invoke(headerBuilder)

        // execute() runs the global interceptor, then the converter.
        return headerBuilder.execute<List<ConfigBean>>()
    }
}
