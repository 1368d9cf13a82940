// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/config/ConfigRequest.kt, first commit lines 3-6 ----
import androidx.recyclerview.widget.g0_2
import api.ApiConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/config/ConfigRequest.kt, first commit lines 8-15 ----
import concurrent.CoroutineScope
import concurrent.JobKey
import concurrent.TypeChecks
import coroutine.CoroutineUtils
import java.util.concurrent.CancellationException
import mapper.AdInfoMapper
import request.HttpRequestBuilder
import kotlin.reflect.typeOf
// ---- src/main/java/app/config/ConfigRequest.kt, first commit lines 29-29 ----
        otherVariants: ((HttpRequestBuilder) -> Unit)?,
// ---- src/main/java/app/config/ConfigRequest.kt, first commit lines 32-32 ----
        val headerBuilder = g0_2.h(this)
// ---- src/main/java/app/config/ConfigRequest.kt, first commit lines 34-38 ----
        headerBuilder.setUrl(methodName)
        headerBuilder.method = 5
        val job = coroutineContext[JobKey]
        headerBuilder.setScope(job)
        headerBuilder.setBody(variants)
// ---- src/main/java/app/config/ConfigRequest.kt, first commit lines 42-71 ----
        // The global interceptor runs after the caller's options, so its changes can overwrite
        // them.
        val requestInterceptor = ApiConfig.interceptor
        requestInterceptor?.intercept(headerBuilder)

        TypeChecks.checkType(
            headerBuilder.responseType,
            typeOf<List<ConfigBean>>()
        )

        val request = headerBuilder.build()
        val response = headerBuilder.client.newCall(request).execute()

        // Only cancellation and NetException propagate as they are; other converter errors become
        // a ConvertException holding the response.
        try {
            val requestConverter = AdInfoMapper.converter(response.request())
            val type = CoroutineUtils.typeToken(typeOf<List<ConfigBean>>(), false)
            @Suppress("UNCHECKED_CAST")
            return requestConverter.convert(type, response) as List<ConfigBean>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(
                response,
                "An unexpected error occurred in the converter",
                e
            )
