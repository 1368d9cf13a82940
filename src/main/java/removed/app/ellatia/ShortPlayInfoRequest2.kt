// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/ShortPlayInfoRequest2.kt, first commit lines 3-5 ----
import binder.AdapterBinder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/ellatia/ShortPlayInfoRequest2.kt, first commit lines 7-8 ----
import convert.AdInfoMapper
import kotlinutil.CoroutineUtils
// ---- src/main/java/app/ellatia/ShortPlayInfoRequest2.kt, first commit lines 11-14 ----
import netconfig.ApiConfig
import request.RequestBuilder
import runtime.TypeChecks
import java.util.concurrent.CancellationException
// ---- src/main/java/app/ellatia/ShortPlayInfoRequest2.kt, first commit lines 19-19 ----
    private val block: (RequestBuilder.() -> Unit)?
// ---- src/main/java/app/ellatia/ShortPlayInfoRequest2.kt, first commit lines 22-23 ----
     * Runs on the caller's coroutine and blocks in execute(), so it has to be started off the main
     * thread.
// ---- src/main/java/app/ellatia/ShortPlayInfoRequest2.kt, first commit lines 26-26 ----
        val builder = AdapterBinder.createRequest(scope)
// ---- src/main/java/app/ellatia/ShortPlayInfoRequest2.kt, first commit lines 28-29 ----
        builder.method = 1
        builder.bindJob(scope.coroutineContext[Job])
// ---- src/main/java/app/ellatia/ShortPlayInfoRequest2.kt, first commit lines 31-32 ----
        // The caller's block runs before the global interceptor, so the interceptor gets the last
        // say on the request.
// ---- src/main/java/app/ellatia/ShortPlayInfoRequest2.kt, first commit lines 34-51 ----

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
