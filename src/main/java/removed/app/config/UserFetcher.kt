// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/config/UserFetcher.kt, first commit lines 3-8 ----
import app.adapter.AdapterBinder
import app.net.ApiConfig
import app.net.convert.AdInfoMapper
import app.net.request.RequestBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/config/UserFetcher.kt, first commit lines 11-15 ----
import qe.d0_2
import qe.z_2
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/app/config/UserFetcher.kt, first commit lines 17-17 ----
@OptIn(ExperimentalStdlibApi::class)
// ---- src/main/java/app/config/UserFetcher.kt, first commit lines 21-21 ----
    builder: (RequestBuilder.() -> Unit)? = null
// ---- src/main/java/app/config/UserFetcher.kt, first commit lines 23-27 ----
    val request = AdapterBinder.createRequest(this)
    request.setUrl(url)
    request.method = 1
    request.setJob(coroutineContext[z_2.b])
    request.setBody(body)
// ---- src/main/java/app/config/UserFetcher.kt, first commit lines 31-46 ----
    ApiConfig.requestInterceptor?.intercept(request)
    // 记录期望的响应类型，供转换器使用
    d0_2.A(request.requestBuilder, typeOf<UserBean>())
    // Blocking call. An error thrown here is outside the try and reaches the caller unwrapped.
    val response = request.client.newCall(request.buildRequest()).execute()
    try {
        return AdInfoMapper.converterOf(response.request)
            .convert(typeOf<UserBean>().javaType, response) as UserBean
    } catch (e: CancellationException) {
        // Cancellation and network errors pass through unchanged, so callers can tell them apart
        // from conversion failures.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
