package feedback

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.QuestionBean
import app.net.UrlRequests
import app.net.cache.ApiConfig
import app.net.cache.RequestInterceptor
import app.net.cache.AdInfoMapper
import app.net.cache.UrlRequestBuilder
import app.coroutine.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * This follows the same conversion pipeline as the feedback requests, but it is built through
 * UrlRequests and returns a read-only list of QuestionBean.
 */
internal class QuestionListRequest(val url: String, val tag: Any?, val builder: (UrlRequestBuilder.() -> Unit)?) {

    suspend fun CoroutineScope.run(): List<QuestionBean> {
        //添加RequestBuilder配置
        val request = UrlRequests.create(this@run).apply {
            setPath(this@QuestionListRequest.url)
            method = 1
            setExceptionHandler(this@run.coroutineContext[CoroutineExceptionHandler])
            setTag(this@QuestionListRequest.tag)
            // 允许开发者自行修改RequestBuilder
            builder?.invoke(this)
            ApiConfig.requestInterceptor?.let { (it as RequestInterceptor).intercept(this) }
            // The recorded type must match the type passed to convert below, or conversion may
            // target a different shape.
            okHttpRequest.setKType(typeOf<List<QuestionBean>>())
        }
        //开始请求
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        //将响应结果传递给传入的转换器
        return try {
            // A converter failure here surfaces as ConvertException carrying the response, so
            // callers can inspect what came back.
            AdInfoMapper.converterOf(response.request())
                .convert(typeOf<List<QuestionBean>>().javaType, response) as List<QuestionBean>
        } catch (e: CancellationException) {
            // Cancellation and NetException are rethrown untouched, so callers can tell them apart
            // from conversion errors.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
