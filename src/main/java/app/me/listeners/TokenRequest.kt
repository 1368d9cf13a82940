package app.me.listeners

import app.net.cache.RequestInterceptor
import app.net.config.ApiConfig
import app.net.convert.converterOf
import app.net.request.HttpRequestBuilder
import app.net.request.checkType
import app.net.request.httpRequest
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.TokenBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Same flow as the point record request, but with method 5 and a TokenBean result. The call is
 * synchronous, so run it off the main thread.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.tokenRequest(
    url: String,
    body: Any?,
    configBlock: ((HttpRequestBuilder) -> Unit)?,
): TokenBean {
    val builder = httpRequest(this)
    builder.setUrl(url)
    builder.method = 5
    builder.attachToRequest(this.coroutineContext[Job])
    builder.setBody(body)
    configBlock?.invoke(builder)
    ApiConfig.requestInterceptor?.let { (it as RequestInterceptor).intercept(builder) }
    builder.requestBuilder.checkType(typeOf<TokenBean>())
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    // Cancellation and NetException pass through as they are. Anything else thrown by the
    // converter becomes a ConvertException with the response attached.
    try {
        return converterOf(response.request)
            .convert(typeOf<TokenBean>().javaType, response) as TokenBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
