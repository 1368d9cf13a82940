// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/me/listeners/PointRecordPageRequest.kt, first commit lines 3-10 ----
import app.common.get
import app.net.cache.RequestInterceptor
import app.net.config.ApiConfig
import app.net.convert.converterOf
import app.net.request.RequestBuilder
import app.net.request.checkType
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/me/listeners/PointRecordPageRequest.kt, first commit lines 13-15 ----
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/app/me/listeners/PointRecordPageRequest.kt, first commit lines 23-23 ----
@OptIn(ExperimentalStdlibApi::class)
// ---- src/main/java/app/me/listeners/PointRecordPageRequest.kt, first commit lines 27-27 ----
    configBlock: ((RequestBuilder) -> Unit)?,
// ---- src/main/java/app/me/listeners/PointRecordPageRequest.kt, first commit lines 29-33 ----
    val builder = get(this)
    builder.setUrl(url)
    builder.method = 1
    builder.attachToRequest(this.coroutineContext[Job])
    builder.setBody(body)
// ---- src/main/java/app/me/listeners/PointRecordPageRequest.kt, first commit lines 35-50 ----
    ApiConfig.requestInterceptor?.let { (it as RequestInterceptor).intercept(builder) }
    val type = typeOf<PageListBean<PointRecordBean>>()
    builder.requestBuilder.checkType(type)
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    // Cancellation and NetException are rethrown unchanged. Any other converter failure is wrapped
    // in a ConvertException that carries the response.
    try {
        return converterOf(response.request)
            .convert(typeOf<PageListBean<PointRecordBean>>().javaType, response) as PageListBean<PointRecordBean>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
