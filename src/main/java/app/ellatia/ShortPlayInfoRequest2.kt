package app.ellatia

import binder.AdapterBinder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.ShortPlayInfo
import convert.AdInfoMapper
import kotlinutil.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import netconfig.ApiConfig
import request.RequestBuilder
import runtime.TypeChecks
import java.util.concurrent.CancellationException

internal class ShortPlayInfoRequest2(
    private val url: String,
    private val param: Any?,
    private val block: (RequestBuilder.() -> Unit)?
) {
    /**
     * Runs on the caller's coroutine and blocks in execute(), so it has to be started off the main
     * thread.
     */
    suspend operator fun invoke(scope: CoroutineScope): ShortPlayInfo {
        val builder = AdapterBinder.createRequest(scope)
        builder.setPath(this.url)
        builder.method = 1
        builder.bindJob(scope.coroutineContext[Job])
        builder.setTag(this.param)
        // The caller's block runs before the global interceptor, so the interceptor gets the last
        // say on the request.
        block?.invoke(builder)

        // 交给全局配置的请求拦截器处理
        ApiConfig.requestInterceptor?.intercept(builder)

        TypeChecks.attachType(builder.requestBuilder, ShortPlayInfo::class);
        val request = builder.buildRequest()
        val response = builder.client.newCall(request).execute()
        return try {
            AdInfoMapper.converterFor(response.request()).convert(CoroutineUtils.createType(ShortPlayInfo::class, false), response)
                    as ShortPlayInfo
        } catch (ce: CancellationException) {
            throw ce
        } catch (ne: NetException) {
            throw ne
        } catch (e: Throwable) {
            // Cancellation and NetException are rethrown unchanged. Only other converter failures
            // become a ConvertException carrying the response, so the catch order matters.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
