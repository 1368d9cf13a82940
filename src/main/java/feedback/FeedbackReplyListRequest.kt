package feedback

import androidx.recyclerview.widget.HttpClientBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.FeedBackBean
import app.net.cache.RequestInterceptor
import app.net.cache.ApiConfig
import app.net.cache.AdInfoMapper
import app.net.cache.HttpRequestBuilder
import app.coroutine.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one request synchronously and converts the body into a mutable list of FeedBackBean.
 */
internal class FeedbackReplyListRequest(private val url: String, private val tag: Any?, private val builder: (HttpRequestBuilder.() -> Unit)?) {

    /**
     * 同步执行请求，并把响应转换为可变的反馈回复列表
     */
    suspend fun CoroutineScope.run(): MutableList<FeedBackBean> {
        val request = HttpClientBuilder.create(this).apply {
            setPath(this@FeedbackReplyListRequest.url)
            method = 5

            setExceptionHandler(this@run.coroutineContext[CoroutineExceptionHandler])
            setTag(this@FeedbackReplyListRequest.tag)

            builder?.invoke(this)
            // The global interceptor runs after the caller's builder, so it can override what the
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
        }
    }
}
