package app.ellatia

import app.common.AdapterBinder
import app.config.ApiConfig
import app.net.RequestBuilder
import app.net.converter
import app.net.setKType
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.ShortPlayInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 推荐分类请求
 */
internal class RecommendCategoryRequest(
    private val url: String,
    private val params: Any?,
    private val configBlock: (RequestBuilder.() -> Unit)?
) {

    @OptIn(ExperimentalStdlibApi::class)
    fun request(scope: CoroutineScope): List<ShortPlayInfo> {
        val builder = AdapterBinder.newRequest(scope).apply {
            url(url)
            mode = 1
            // Ties the request to the caller's Job.
            bind(scope.coroutineContext[Job])
            params(params)
            configBlock?.invoke(this)

            // Runs after configBlock, so the interceptor sees, and can override, the caller's
            // settings.
            ApiConfig.interceptor?.intercept(this)
        }
        // Sets the target type before the request is built, so the converter knows what to
        // produce.
        builder.requestBuilder.setKType(typeOf<List<ShortPlayInfo>>())
        val request = builder.buildRequest()
        val response = builder.client.newCall(request).execute()
        // Cancellation and network errors are rethrown unchanged. Any other converter failure is
        // wrapped in ConvertException along with the response.
        return try {
            response.request.converter()
                .convert<List<ShortPlayInfo>>(typeOf<List<ShortPlayInfo>>().javaType, response) as List<ShortPlayInfo>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
