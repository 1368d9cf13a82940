package app.ellatia

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.CommonBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

/**
 * 挂起请求
 *
 * @param url 请求路径
 * @param body 请求体
 * @param configs 请求配置块
 */
internal suspend fun CoroutineScope.fetchCommonBean(
    url: String,
    body: Any? = null,
    configs: (HttpRequestBuilder.() -> Unit)? = null
): CommonBean {
    val builder = androidx.recyclerview.widget.g0_2.h(this)
    builder.url(url)
    builder.method = 5
    // Passes the caller's Job, or null if the context has none, to the builder.
    builder.setJob(this.coroutineContext[Job.Key])
    builder.setBody(body)
    // configs runs before the global interceptor, so the interceptor sees the caller's parameters.
    configs?.invoke(builder)
    (ApiConfig.requestInterceptor)?.intercept(builder)
    builder.requestBuilder.setKType(typeOf<CommonBean>())
    val request = builder.build()

    val call = builder.client.newCall(request)
    // execute blocks the calling thread until the response arrives, so callers run this on an IO
    // dispatcher, as collectToggle does.
    val response = call.execute()
    return try {
        AdInfoMapper.converterOf(response.request).convert(CommonBean::class.java, response) as CommonBean
    }catch (e: CancellationException) {
        throw e

    } catch (e: NetException) {
        throw e

    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
