package app.ellatia

import androidx.recyclerview.widget.g0_2
import app.config.ApiConfig
import app.converter.AdInfoMapper
import app.coroutines.JobKey
import app.coroutines.TypeChecks
import app.interceptor.AppRequestInterceptor
import app.request.HttpRequestBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.ScenesBean
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

/**
 * Builds, sends and converts one request whose body must decode as ScenesBean. execute() blocks
 * the calling thread until the response arrives.
 */
suspend fun CoroutineScope.scenesRequestCoroutine(
    url: String,
    body: Any?,
    block: ((HttpRequestBuilder) -> Unit)?
): ScenesBean {
    val request = g0_2.h(this)
    request.url(url)
    request.type = 5
    request.job(this.coroutineContext[JobKey.key])
    request.body(body)
    block?.invoke(request)
    ApiConfig.requestInterceptor?.let { (it as AppRequestInterceptor).intercept(request) }
    // The expected result type is checked before any network call is made.
    TypeChecks.checkType(request.typeInfo, typeOf<ScenesBean>())
    val response = request.client.newCall(request.build()).execute()
    try {
        return AdInfoMapper
            .forRequest(response.request)
            .convert(typeOf<ScenesBean>().javaType, response) as ScenesBean
    } catch (e: Throwable) {
        // Cancellation and network errors pass through unchanged. Any other converter failure is
        // wrapped in ConvertException, which keeps the response for inspection.
        if (e is CancellationException) throw e
        if (e is NetException) throw e
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
