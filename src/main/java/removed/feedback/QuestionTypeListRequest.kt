// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/feedback/QuestionTypeListRequest.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/feedback/QuestionTypeListRequest.kt, first commit lines 6-9 ----
import config.ApiConfig
import conversion.converter
import extensions.setResponseType
import helpers.createRequest
// ---- src/main/java/feedback/QuestionTypeListRequest.kt, first commit lines 11-15 ----
import kotlinx.coroutines.Job
import request.RequestBuilder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/feedback/QuestionTypeListRequest.kt, first commit lines 17-43 ----
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.questionTypeListRequest(url: String?, tag: Any? = null, noinline setParams: (RequestBuilder.() -> Unit)? = null): List<QuestionTypeBean> {
    val request = createRequest(this).apply {
        this.url = url
        // GET
        method = 1
        // The caller's Job is handed to the request, which ties the request to this coroutine.
        job = this@questionTypeListRequest.coroutineContext[Job]
        this.tag = tag
        setParams?.invoke(this)
        // The interceptor runs after the caller's params, so it sees them and can change them.
        ApiConfig.requestInterceptor?.intercept(this)
        okHttpRequest.setResponseType(typeOf<List<QuestionTypeBean>>())
    }
    // execute() blocks the calling thread until the response arrives, so the caller must run this
    // off the main thread.
    val response = request.okHttpClient.newCall(request.build()).execute()
    try {
        return response.request.converter().convert(typeOf<List<QuestionTypeBean>>().javaType, response) as List<QuestionTypeBean>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
