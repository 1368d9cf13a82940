package app.home

import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import d6.HttpRequestBuilder
import java.util.concurrent.CancellationException
import kf.AdInfoMapper
import kotlin.reflect.typeOf
import me.CoroutineUtils
import qe.CoroutineScope
import qe.JobKey
import qe.TypeChecks
import v5.ApiConfig

/**
 * A single request to url with params set as its tag. The optional builder runs before the global
 * interceptor, so the interceptor sees the builder's changes.
 */
class VoidRequest(
    private val url: String,
    private val params: Any?,
    private val builder: (HttpRequestBuilder.() -> Unit)?,
) {
    /**
     * There is no async or dispatcher switch here, so execute() blocks whichever thread calls
     * fetch.
     */
    suspend fun fetch(scope: CoroutineScope): Void {
        val req = g0_2.h(scope)
        req.setPath(url)
        req.method = 5
        req.setGroup(scope.coroutineContext[JobKey.Key])
        req.setTag(params)
        builder?.invoke(req)
        ApiConfig.requestInterceptor?.intercept(req)
        TypeChecks.putType(req.tags, typeOf<Void>())
        val request = req.buildRequest()
        val response = req.okHttpClient.newCall(request).execute()
        try {
            return AdInfoMapper.converterOf(response.request)
                .convert(CoroutineUtils.javaTypeOf(typeOf<Void>(), false), response) as Void
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
