// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/config/LoginTokenRequest.kt, first commit lines 3-5 ----
import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/config/LoginTokenRequest.kt, first commit lines 7-15 ----
import converter.AdInfoMapper
import coroutines.CoroutineScope
import coroutines.JobKey
import coroutines.TypeChecks
import interceptor.RequestInterceptor
import java.util.concurrent.CancellationException
import netconfig.ApiConfig
import request.HttpRequestBuilder
import util.CoroutineUtils
// ---- src/main/java/app/config/LoginTokenRequest.kt, first commit lines 23-23 ----
    private val configure: (HttpRequestBuilder.() -> Unit)? = null
// ---- src/main/java/app/config/LoginTokenRequest.kt, first commit lines 26-26 ----
        val requestBuilder = g0_2.h(scope).apply {
// ---- src/main/java/app/config/LoginTokenRequest.kt, first commit lines 28-29 ----
            method = 5
            setJob(scope.coroutineContext[JobKey.key])
// ---- src/main/java/app/config/LoginTokenRequest.kt, first commit lines 31-32 ----
            // Caller settings are applied before the global interceptor, so the interceptor sees
            // them and can override them.
// ---- src/main/java/app/config/LoginTokenRequest.kt, first commit lines 34-34 ----
            (ApiConfig.interceptor as RequestInterceptor?)?.intercept(this)
// ---- src/main/java/app/config/LoginTokenRequest.kt, first commit lines 36-52 ----
        val requestType = requestBuilder.okHttpBuilder
        TypeChecks.attachType(requestType, TokenBean::class)
        val request = requestBuilder.buildRequest()
        val client = requestBuilder.client
        // This is a synchronous, blocking call; callers run it on the IO dispatcher.
        val response = client.newCall(request).execute()

        return try {
            // 将响应内容转换为 TokenBean
            val type = CoroutineUtils.toType(TokenBean::class, false)
            AdInfoMapper.converterOf(response.request).convert(type, response) as TokenBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
