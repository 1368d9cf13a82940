// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/ScenesRequestCoroutine.kt, first commit lines 3-11 ----
import androidx.recyclerview.widget.g0_2
import app.config.ApiConfig
import app.converter.AdInfoMapper
import app.coroutines.JobKey
import app.coroutines.TypeChecks
import app.interceptor.AppRequestInterceptor
import app.request.HttpRequestBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/ellatia/ScenesRequestCoroutine.kt, first commit lines 13-15 ----
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/app/ellatia/ScenesRequestCoroutine.kt, first commit lines 25-25 ----
    block: ((HttpRequestBuilder) -> Unit)?
// ---- src/main/java/app/ellatia/ScenesRequestCoroutine.kt, first commit lines 27-31 ----
    val request = g0_2.h(this)
    request.url(url)
    request.type = 5
    request.job(this.coroutineContext[JobKey.key])
    request.body(body)
// ---- src/main/java/app/ellatia/ScenesRequestCoroutine.kt, first commit lines 33-46 ----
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
