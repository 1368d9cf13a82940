package app.me.listeners

import app.common.get
import app.net.cache.RequestInterceptor
import app.net.config.ApiConfig
import app.net.convert.converterOf
import app.net.request.RequestBuilder
import app.net.request.checkType
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.PageListBean
import com.tv.dramaflix.data.model.PointRecordBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Builds the request and executes it synchronously on the calling thread, so the caller has to be
 * off the main thread already.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.pointRecordPageRequest(
    url: String,
    body: Any?,
    configBlock: ((RequestBuilder) -> Unit)?,
): PageListBean<PointRecordBean> {
    val builder = get(this)
    builder.setUrl(url)
    builder.method = 1
    builder.attachToRequest(this.coroutineContext[Job])
    builder.setBody(body)
    configBlock?.invoke(builder)
    ApiConfig.requestInterceptor?.let { (it as RequestInterceptor).intercept(builder) }
    val type = typeOf<PageListBean<PointRecordBean>>()
    builder.requestBuilder.checkType(type)
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    // Cancellation and NetException are rethrown unchanged. Any other converter failure is wrapped
    // in a ConvertException that carries the response.
    try {
        return converterOf(response.request)
            .convert(typeOf<PageListBean<PointRecordBean>>().javaType, response) as PageListBean<PointRecordBean>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
