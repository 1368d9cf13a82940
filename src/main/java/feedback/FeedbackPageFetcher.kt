package feedback

import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.PageListBean
import config.ApiConfig
import core.TypeChecks
import http.HttpRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import mapping.AdInfoMapper
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FeedbackPageFetcher(private val url: String, private val body: Any?, private val block: (HttpRequestBuilder.() -> Unit)?) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetch(scope: CoroutineScope): PageListBean<FeedBackBean> {
        val request = g0_2.h(scope)
        request.url = url
        // A failed request is retried up to five times.
        request.retryCount = 5
        request.job = scope.coroutineContext[Job]
        request.body(body)
        block?.invoke(request)
        // A global interceptor, if set, runs after the caller's block and so sees the final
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
        }
    }
}
