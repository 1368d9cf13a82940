package app.config

import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.TokenBean
import converter.AdInfoMapper
import coroutines.CoroutineScope
import coroutines.JobKey
import coroutines.TypeChecks
import interceptor.RequestInterceptor
import java.util.concurrent.CancellationException
import netconfig.ApiConfig
import request.HttpRequestBuilder
import util.CoroutineUtils

/**
 * Invoked as a suspend function with the caller's scope and returns the converted TokenBean.
 */
class LoginTokenRequest(
    private val endpoint: String,
    private val tag: Any?,
    private val configure: (HttpRequestBuilder.() -> Unit)? = null
) : suspend (CoroutineScope) -> TokenBean {
    override suspend operator fun invoke(scope: CoroutineScope): TokenBean {
        val requestBuilder = g0_2.h(scope).apply {
            setPath(endpoint)
            method = 5
            setJob(scope.coroutineContext[JobKey.key])
            setTag(tag)
            // Caller settings are applied before the global interceptor, so the interceptor sees
            // them and can override them.
            configure?.invoke(this)
            (ApiConfig.interceptor as RequestInterceptor?)?.intercept(this)
        }
        val requestType = requestBuilder.okHttpBuilder
        TypeChecks.attachType(requestType, TokenBean::class)
        val request = requestBuilder.buildRequest()
        val client = requestBuilder.client
        // This is a synchronous, blocking call; callers run it on the IO dispatcher.
        val response = client.newCall(request).execute()

        return try {
            // 将响应内容转换为 TokenBean
            val type = CoroutineUtils.toType(TokenBean::class, false)
            AdInfoMapper.converterOf(response.request).convert(type, response) as TokenBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
