package app.config

import androidx.recyclerview.widget.g0_2
import api.ApiConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.TokenBean
import concurrent.CoroutineScope
import concurrent.JobKey
import concurrent.TypeChecks
import coroutine.CoroutineUtils
import java.util.concurrent.CancellationException
import mapper.AdInfoMapper
import request.HttpRequestBuilder
import kotlin.reflect.typeOf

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
        otherVariants: ((HttpRequestBuilder) -> Unit)?,
    ): TokenBean {
        val headerBuilder = g0_2.h(this)

        headerBuilder.setUrl(methodName)
        headerBuilder.method = 5
        val job = coroutineContext[JobKey]
        headerBuilder.setScope(job)
        headerBuilder.setBody(variants)

        otherVariants?.invoke(headerBuilder)

        val requestInterceptor = ApiConfig.interceptor
        // The interceptor runs after the caller's options, so it can overwrite them.
        requestInterceptor?.intercept(headerBuilder)

        TypeChecks.checkType(
            headerBuilder.responseType,
            typeOf<TokenBean>()
        )

        val request = headerBuilder.build()
        val response = headerBuilder.client.newCall(request).execute()

        // Cancellation and NetException pass through unchanged; any other converter failure is
        // wrapped in a ConvertException that carries the response.
        try {
            val requestConverter = AdInfoMapper.converter(response.request())
            val type = CoroutineUtils.typeToken(typeOf<TokenBean>(), false)
            @Suppress("UNCHECKED_CAST")
            return requestConverter.convert(type, response) as TokenBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(
                response,
                "An unexpected error occurred in the converter",
                e
            )
        }
    }
}
