// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/network/RequestCallSuspend.kt, first commit lines 3-14 ----
import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import converter.AdInfoMapper
import coroutine.JobKey
import coroutine.TaskScope
import coroutine.TypeChecks
import http.HttpRequestBuilder
import interceptor.AppRequestInterceptor
import v5.ApiConfig
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
// ---- src/main/java/app/network/RequestCallSuspend.kt, first commit lines 16-21 ----
suspend fun requestCall(scope: TaskScope, url: String, body: Any? = null, requestBuild: ((HttpRequestBuilder) -> Any)? = null): Boolean {
    val request = g0_2.h(scope)
        .apply { url(url) }
        .apply { retryTimes = 5 }
        .apply { job(scope.coroutineContext[JobKey.key]) }
        .apply { body(body) }
// ---- src/main/java/app/network/RequestCallSuspend.kt, first commit lines 24-41 ----

    // The interceptor runs after url, retries, job and body are set, so it sees the full request.
    ApiConfig.requestInterceptor?.let { (it as AppRequestInterceptor).intercept(request) }

    TypeChecks.setResultType(request.requestBuilder, Boolean::class)

    //执行请求
    val response = request.client.newCall(request.build()).execute()
    // Cancellation and NetException pass through unchanged; any other conversion error is wrapped
    // with the response.
    try {
        return AdInfoMapper.forRequest(response.request()).convert(typeOf<Boolean>(), response) as Boolean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
