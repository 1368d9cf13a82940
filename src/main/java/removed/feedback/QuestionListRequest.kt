// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/feedback/QuestionListRequest.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/feedback/QuestionListRequest.kt, first commit lines 6-15 ----
import app.net.UrlRequests
import app.net.cache.ApiConfig
import app.net.cache.RequestInterceptor
import app.net.cache.AdInfoMapper
import app.net.cache.UrlRequestBuilder
import app.coroutine.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
// ---- src/main/java/feedback/QuestionListRequest.kt, first commit lines 22-22 ----
internal class QuestionListRequest(val url: String, val tag: Any?, val builder: (UrlRequestBuilder.() -> Unit)?) {
// ---- src/main/java/feedback/QuestionListRequest.kt, first commit lines 26-30 ----
        val request = UrlRequests.create(this@run).apply {
            setPath(this@QuestionListRequest.url)
            method = 1
            setExceptionHandler(this@run.coroutineContext[CoroutineExceptionHandler])
            setTag(this@QuestionListRequest.tag)
// ---- src/main/java/feedback/QuestionListRequest.kt, first commit lines 32-37 ----
            builder?.invoke(this)
            ApiConfig.requestInterceptor?.let { (it as RequestInterceptor).intercept(this) }
            // The recorded type must match the type passed to convert below, or conversion may
            // target a different shape.
            okHttpRequest.setKType(typeOf<List<QuestionBean>>())
        }
// ---- src/main/java/feedback/QuestionListRequest.kt, first commit lines 39-53 ----
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        //将响应结果传递给传入的转换器
        return try {
            // A converter failure here surfaces as ConvertException carrying the response, so
            // callers can inspect what came back.
            AdInfoMapper.converterOf(response.request())
                .convert(typeOf<List<QuestionBean>>().javaType, response) as List<QuestionBean>
        } catch (e: CancellationException) {
            // Cancellation and NetException are rethrown untouched, so callers can tell them apart
            // from conversion errors.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
