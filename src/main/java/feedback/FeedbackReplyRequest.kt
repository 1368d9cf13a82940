package feedback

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
import kotlinx.coroutines.CoroutineScope

/**
 * This uses the same pipeline as the reply list request, but the body is converted to Any, so
 * callers only learn whether it succeeded.
 */
internal class FeedbackReplyRequest(private val url: String, private val tag: Any?, private val builder: (HttpRequestBuilder.() -> Unit)?) {

    suspend fun CoroutineScope.run(): Any {
        val request =
            HttpClientBuilder.create(this@run).apply {
                setPath(this@FeedbackReplyRequest.url)
                method = 5

                setExceptionHandler(this@run.coroutineContext[CoroutineExceptionHandler])
                setTag(this@FeedbackReplyRequest.tag)

                // The caller's builder runs first, so the global interceptor applied next has the
                // final say.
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
        }
    }
}
