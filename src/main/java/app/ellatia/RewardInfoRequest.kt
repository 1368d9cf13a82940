package app.ellatia

import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.ScenesBean
import convert.AdInfoMapper
import kotlinutil.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import netconfig.ApiConfig
import request.HttpRequestBuilder
import runtime.TypeChecks
import java.util.concurrent.CancellationException

internal class RewardInfoRequest(
    private val url: String,
    private val param: Any?,
    private val block: (HttpRequestBuilder.() -> Unit)?
) {
    /**
     * Runs on the caller's coroutine and blocks in execute(), so callers start it on a worker
     * dispatcher.
     */
    suspend operator fun invoke(scope: CoroutineScope): ScenesBean {
        val builder = g0_2.h(scope)
        builder.setPath(this.url)
        builder.method = 5
        builder.bindJob(scope.coroutineContext[Job])
        builder.setTag(this.param)
        // The caller's block runs before the global interceptor, so the interceptor sees and can
        // override its settings.
        block?.invoke(builder)

        // 交给全局配置的请求拦截器处理
        ApiConfig.requestInterceptor?.intercept(builder)

        TypeChecks.attachType(builder.requestBuilder, ScenesBean::class);
        val request = builder.buildRequest()
        val response = builder.client.newCall(request).execute()
        return try {
            AdInfoMapper.converterFor(response.request()).convert(CoroutineUtils.createType(ScenesBean::class, false), response)
                    as ScenesBean
        } catch (ce: CancellationException) {
            throw ce
        } catch (ne: NetException) {
            throw ne
        } catch (e: Throwable) {
            // CancellationException and NetException are caught first and rethrown as they are.
            // Any other converter failure is wrapped with the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
