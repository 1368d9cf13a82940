// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/PointsRequestCoroutine.kt, first commit lines 3-11 ----
import app.binder.AdapterBinder
import app.config.ApiConfig
import app.converter.AdInfoMapper
import app.coroutines.JobKey
import app.coroutines.TypeChecks
import app.interceptor.AppRequestInterceptor
import app.request.RequestBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/ellatia/PointsRequestCoroutine.kt, first commit lines 13-15 ----
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/app/ellatia/PointsRequestCoroutine.kt, first commit lines 19-20 ----
 * Same flow as the scenes request but with type 1 and a PointBean result. The call is synchronous
 * on the current thread.
// ---- src/main/java/app/ellatia/PointsRequestCoroutine.kt, first commit lines 22-27 ----
suspend fun CoroutineScope.pointsRequestCoroutine(url: String, body: Any?, block: ((RequestBuilder) -> Unit)?): PointBean {
    val request = AdapterBinder.create(this)
    request.url(url)
    request.type = 1
    request.job(this.coroutineContext[JobKey.key])
    request.body(body)
// ---- src/main/java/app/ellatia/PointsRequestCoroutine.kt, first commit lines 29-40 ----
    ApiConfig.requestInterceptor?.let { (it as AppRequestInterceptor).intercept(request) }
    // Checks the expected type before sending.
    TypeChecks.checkType(request.typeInfo, typeOf<PointBean>())
    val response = request.client.newCall(request.build()).execute()
    try {
        return AdInfoMapper.forRequest(response.request).convert(typeOf<PointBean>().javaType, response) as PointBean
    } catch (e: Throwable) {
        // Only cancellation and NetException escape as they are. Other conversion errors become
        // ConvertException carrying the response.
        if (e is CancellationException) throw e
        if (e is NetException) throw e
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
