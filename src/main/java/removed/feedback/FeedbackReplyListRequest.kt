// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/feedback/FeedbackReplyListRequest.kt, first commit lines 3-5 ----
import androidx.recyclerview.widget.HttpClientBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/feedback/FeedbackReplyListRequest.kt, first commit lines 7-15 ----
import app.net.cache.RequestInterceptor
import app.net.cache.ApiConfig
import app.net.cache.AdInfoMapper
import app.net.cache.HttpRequestBuilder
import app.coroutine.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
// ---- src/main/java/feedback/FeedbackReplyListRequest.kt, first commit lines 19-19 ----
 * Runs one request synchronously and converts the body into a mutable list of FeedBackBean.
// ---- src/main/java/feedback/FeedbackReplyListRequest.kt, first commit lines 21-21 ----
internal class FeedbackReplyListRequest(private val url: String, private val tag: Any?, private val builder: (HttpRequestBuilder.() -> Unit)?) {
// ---- src/main/java/feedback/FeedbackReplyListRequest.kt, first commit lines 24-24 ----
     * 同步执行请求，并把响应转换为可变的反馈回复列表
// ---- src/main/java/feedback/FeedbackReplyListRequest.kt, first commit lines 27-34 ----
        val request = HttpClientBuilder.create(this).apply {
            setPath(this@FeedbackReplyListRequest.url)
            method = 5

            setExceptionHandler(this@run.coroutineContext[CoroutineExceptionHandler])
            setTag(this@FeedbackReplyListRequest.tag)

            builder?.invoke(this)
// ---- src/main/java/feedback/FeedbackReplyListRequest.kt, first commit lines 36-55 ----
            // builder set.
            ApiConfig.requestInterceptor?.let { (it as RequestInterceptor).intercept(this) }

            // This recorded type must stay in step with the type passed to convert below.
            okHttpRequest.setKType(typeOf<MutableList<FeedBackBean>>())
        }

        // execute() blocks the calling thread; the shown callers run this on Dispatchers.IO.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return AdInfoMapper.converterOf(response.request())
                .convert(typeOf<MutableList<FeedBackBean>>().javaType, response) as MutableList<FeedBackBean>
        } catch (e: CancellationException) {
            // Cancellation and NetException pass through unchanged, and any other converter
            // failure is wrapped in ConvertException with the response.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
