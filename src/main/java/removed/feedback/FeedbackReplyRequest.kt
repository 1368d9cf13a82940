// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/feedback/FeedbackReplyRequest.kt, first commit lines 3-14 ----
import androidx.recyclerview.widget.HttpClientBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import app.net.cache.ApiConfig
import app.net.cache.RequestInterceptor
import app.net.cache.AdInfoMapper
import app.net.cache.HttpRequestBuilder
import app.coroutine.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
// ---- src/main/java/feedback/FeedbackReplyRequest.kt, first commit lines 21-21 ----
internal class FeedbackReplyRequest(private val url: String, private val tag: Any?, private val builder: (HttpRequestBuilder.() -> Unit)?) {
// ---- src/main/java/feedback/FeedbackReplyRequest.kt, first commit lines 24-31 ----
        val request =
            HttpClientBuilder.create(this@run).apply {
                setPath(this@FeedbackReplyRequest.url)
                method = 5

                setExceptionHandler(this@run.coroutineContext[CoroutineExceptionHandler])
                setTag(this@FeedbackReplyRequest.tag)

// ---- src/main/java/feedback/FeedbackReplyRequest.kt, first commit lines 34-48 ----
                builder?.invoke(this)
                ApiConfig.requestInterceptor?.let { (it as RequestInterceptor).intercept(this) }

                okHttpRequest.setKType(typeOf<Any>())
            }

        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        return try {
            AdInfoMapper.converterOf(response.request()).convert(typeOf<Any>().javaType, response) as Any
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
