// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/feedback/QuestionListRequest2.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/feedback/QuestionListRequest2.kt, first commit lines 6-9 ----
import config.ApiConfig
import conversion.converter
import extensions.setResponseType
import helpers.createRequest
// ---- src/main/java/feedback/QuestionListRequest2.kt, first commit lines 11-15 ----
import kotlinx.coroutines.Job
import request.RequestBuilder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/feedback/QuestionListRequest2.kt, first commit lines 17-42 ----
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.questionListRequest(url: String?, tag: Any? = null, noinline setParams: (RequestBuilder.() -> Unit)? = null): List<QuestionBean> {
    val request = createRequest(this).apply {
        this.url = url
        // GET
        method = 1
        job = this@questionListRequest.coroutineContext[Job]
        this.tag = tag
        // When called from loadQuestionData, this is FeedbackItemBinder with itemType 0, which
        // adds the first type's typeId as a query parameter.
        setParams?.invoke(this)
        ApiConfig.requestInterceptor?.intercept(this)
        okHttpRequest.setResponseType(typeOf<List<QuestionBean>>())
    }
    // This is a synchronous call; loadQuestionData runs it on Dispatchers.Default.
    val response = request.okHttpClient.newCall(request.build()).execute()
    try {
        return response.request.converter().convert(typeOf<List<QuestionBean>>().javaType, response) as List<QuestionBean>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
