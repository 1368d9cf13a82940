// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/RewardInfoRequest.kt, first commit lines 3-5 ----
import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/ellatia/RewardInfoRequest.kt, first commit lines 7-8 ----
import convert.AdInfoMapper
import kotlinutil.CoroutineUtils
// ---- src/main/java/app/ellatia/RewardInfoRequest.kt, first commit lines 11-14 ----
import netconfig.ApiConfig
import request.HttpRequestBuilder
import runtime.TypeChecks
import java.util.concurrent.CancellationException
// ---- src/main/java/app/ellatia/RewardInfoRequest.kt, first commit lines 19-19 ----
    private val block: (HttpRequestBuilder.() -> Unit)?
// ---- src/main/java/app/ellatia/RewardInfoRequest.kt, first commit lines 26-26 ----
        val builder = g0_2.h(scope)
// ---- src/main/java/app/ellatia/RewardInfoRequest.kt, first commit lines 28-29 ----
        builder.method = 5
        builder.bindJob(scope.coroutineContext[Job])
// ---- src/main/java/app/ellatia/RewardInfoRequest.kt, first commit lines 32-32 ----
        // override its settings.
// ---- src/main/java/app/ellatia/RewardInfoRequest.kt, first commit lines 34-51 ----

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
