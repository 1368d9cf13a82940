package app.config

import androidx.recyclerview.widget.g0_2
import api.ApiConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.ConfigBean
import concurrent.CoroutineScope
import concurrent.JobKey
import concurrent.TypeChecks
import coroutine.CoroutineUtils
import java.util.concurrent.CancellationException
import mapper.AdInfoMapper
import request.HttpRequestBuilder
import kotlin.reflect.typeOf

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
        otherVariants: ((HttpRequestBuilder) -> Unit)?,
    ): List<ConfigBean> {

        val headerBuilder = g0_2.h(this)

        headerBuilder.setUrl(methodName)
        headerBuilder.method = 5
        val job = coroutineContext[JobKey]
        headerBuilder.setScope(job)
        headerBuilder.setBody(variants)

        otherVariants?.invoke(headerBuilder)

        // The global interceptor runs after the caller's options, so its changes can overwrite
        // them.
        val requestInterceptor = ApiConfig.interceptor
        requestInterceptor?.intercept(headerBuilder)

        TypeChecks.checkType(
            headerBuilder.responseType,
            typeOf<List<ConfigBean>>()
        )

        val request = headerBuilder.build()
        val response = headerBuilder.client.newCall(request).execute()

        // Only cancellation and NetException propagate as they are; other converter errors become
        // a ConvertException holding the response.
        try {
            val requestConverter = AdInfoMapper.converter(response.request())
            val type = CoroutineUtils.typeToken(typeOf<List<ConfigBean>>(), false)
            @Suppress("UNCHECKED_CAST")
            return requestConverter.convert(type, response) as List<ConfigBean>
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
