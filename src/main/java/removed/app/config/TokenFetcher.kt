// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/config/TokenFetcher.kt, first commit lines 3-8 ----
import androidx.recyclerview.widget.g0_2
import app.net.ApiConfig
import app.net.convert.AdInfoMapper
import app.net.request.HttpRequestBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/config/TokenFetcher.kt, first commit lines 11-15 ----
import qe.d0_2
import qe.z_2
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/app/config/TokenFetcher.kt, first commit lines 17-17 ----
@OptIn(ExperimentalStdlibApi::class)
// ---- src/main/java/app/config/TokenFetcher.kt, first commit lines 21-21 ----
    builder: (HttpRequestBuilder.() -> Unit)? = null
// ---- src/main/java/app/config/TokenFetcher.kt, first commit lines 23-27 ----
    val request = g0_2.h(this)
    request.setUrl(url)
    request.method = 5
    request.setJob(coroutineContext[z_2.b])
    request.setBody(body)
// ---- src/main/java/app/config/TokenFetcher.kt, first commit lines 30-45 ----
    ApiConfig.requestInterceptor?.intercept(request)
    // 记录期望的响应类型，供转换器使用
    d0_2.A(request.requestBuilder, typeOf<TokenBean>())
    // Blocking call. Failures here bypass the try and are not wrapped in ConvertException.
    val response = request.client.newCall(request.buildRequest()).execute()
    try {
        return AdInfoMapper.converterOf(response.request)
            .convert(typeOf<TokenBean>().javaType, response) as TokenBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter failure, including a null result failing the cast, is wrapped with
        // the response attached.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
