// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/feedback/FeedbackPageFetcher.kt, first commit lines 3-5 ----
import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/feedback/FeedbackPageFetcher.kt, first commit lines 8-10 ----
import config.ApiConfig
import core.TypeChecks
import http.HttpRequestBuilder
// ---- src/main/java/feedback/FeedbackPageFetcher.kt, first commit lines 13-16 ----
import mapping.AdInfoMapper
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/feedback/FeedbackPageFetcher.kt, first commit lines 18-19 ----
class FeedbackPageFetcher(private val url: String, private val body: Any?, private val block: (HttpRequestBuilder.() -> Unit)?) {
    @OptIn(ExperimentalStdlibApi::class)
// ---- src/main/java/feedback/FeedbackPageFetcher.kt, first commit lines 21-26 ----
        val request = g0_2.h(scope)
        request.url = url
        // A failed request is retried up to five times.
        request.retryCount = 5
        request.job = scope.coroutineContext[Job]
        request.body(body)
// ---- src/main/java/feedback/FeedbackPageFetcher.kt, first commit lines 29-42 ----
        // request.
        ApiConfig.requestInterceptor?.intercept(request)
        TypeChecks.checkType(request.okHttpRequest, typeOf<PageListBean<FeedBackBean>>())
        // execute() blocks the calling thread, so fetch must run off the main thread.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return AdInfoMapper.converter(response.request)
                .convert(typeOf<PageListBean<FeedBackBean>>().javaType, response) as PageListBean<FeedBackBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
