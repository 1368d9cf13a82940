// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/me/listeners/TokenRequest.kt, first commit lines 3-10 ----
import app.net.cache.RequestInterceptor
import app.net.config.ApiConfig
import app.net.convert.converterOf
import app.net.request.HttpRequestBuilder
import app.net.request.checkType
import app.net.request.httpRequest
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/me/listeners/TokenRequest.kt, first commit lines 12-14 ----
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/app/me/listeners/TokenRequest.kt, first commit lines 22-22 ----
@OptIn(ExperimentalStdlibApi::class)
// ---- src/main/java/app/me/listeners/TokenRequest.kt, first commit lines 26-26 ----
    configBlock: ((HttpRequestBuilder) -> Unit)?,
// ---- src/main/java/app/me/listeners/TokenRequest.kt, first commit lines 28-32 ----
    val builder = httpRequest(this)
    builder.setUrl(url)
    builder.method = 5
    builder.attachToRequest(this.coroutineContext[Job])
    builder.setBody(body)
// ---- src/main/java/app/me/listeners/TokenRequest.kt, first commit lines 34-48 ----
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
