// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/config/BooleanFetcher.kt, first commit lines 3-8 ----
import androidx.recyclerview.widget.g0_2
import app.net.ApiConfig
import app.net.convert.AdInfoMapper
import app.net.request.HttpRequestBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/config/BooleanFetcher.kt, first commit lines 10-14 ----
import qe.d0_2
import qe.z_2
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/app/config/BooleanFetcher.kt, first commit lines 16-16 ----
@OptIn(ExperimentalStdlibApi::class)
// ---- src/main/java/app/config/BooleanFetcher.kt, first commit lines 20-20 ----
    builder: (HttpRequestBuilder.() -> Unit)? = null
// ---- src/main/java/app/config/BooleanFetcher.kt, first commit lines 22-26 ----
    val request = g0_2.h(this)
    request.setUrl(url)
    request.method = 5
    request.setJob(coroutineContext[z_2.b])
    request.setBody(body)
// ---- src/main/java/app/config/BooleanFetcher.kt, first commit lines 29-44 ----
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
