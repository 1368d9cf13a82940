package app.config

import androidx.recyclerview.widget.g0_2
import app.net.ApiConfig
import app.net.convert.AdInfoMapper
import app.net.request.HttpRequestBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import qe.d0_2
import qe.z_2
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.BooleanFetcher(
    url: String,
    body: Any?,
    builder: (HttpRequestBuilder.() -> Unit)? = null
): Boolean {
    val request = g0_2.h(this)
    request.setUrl(url)
    request.method = 5
    request.setJob(coroutineContext[z_2.b])
    request.setBody(body)
    // Caller settings run before the global interceptor, which may override them.
    builder?.invoke(request)
    ApiConfig.requestInterceptor?.intercept(request)
    // 记录期望的响应类型，供转换器使用
    d0_2.A(request.requestBuilder, typeOf<Boolean>())
    // Blocking call. Errors from sending the request are not caught below.
    val response = request.client.newCall(request.buildRequest()).execute()
    try {
        // A null converter result fails the non-null Boolean cast and is reported as
        // ConvertException.
        return AdInfoMapper.converterOf(response.request)
            .convert(typeOf<Boolean>().javaType, response) as Boolean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
