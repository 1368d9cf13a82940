// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/PointBeanRequest.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/rewards/PointBeanRequest.kt, first commit lines 8-12 ----
import kotlinx.coroutines.CancellationException
import netconfig.AdInfoMapperHolder
import netconvert.AdInfoMapper
import netinterceptor.RequestInterceptor
import netrequest.HttpRequestBuilder
// ---- src/main/java/app/rewards/PointBeanRequest.kt, first commit lines 17-17 ----
    private val block: ((@JvmSuppressWildcards HttpRequestBuilder).() -> Unit)?
// ---- src/main/java/app/rewards/PointBeanRequest.kt, first commit lines 21-27 ----
        val httpRequestBuilder = androidx.recyclerview.widget.g0_2.h(this)
        httpRequestBuilder.setUrl(path)
        httpRequestBuilder.priority = 5
        httpRequestBuilder.setJob(coroutineContext[Job])
        httpRequestBuilder.setBody(getAuthor)
        // The caller's block runs after the defaults, so it can replace the URL, priority or body
        // set above.
// ---- src/main/java/app/rewards/PointBeanRequest.kt, first commit lines 29-57 ----
        val networkConfig = AdInfoMapperHolder.instance
        // The global interceptor runs last, so it sees and may change whatever the block
        // configured.
        if (networkConfig != null) (networkConfig as RequestInterceptor).intercept(httpRequestBuilder)
        val type = PointBean::class
        qe.d0_2.A(httpRequestBuilder.expectedType, type)
        val request = httpRequestBuilder.build()
        // execute() is synchronous and blocks the calling thread until the response arrives.
        val inversePrimaryColor = httpRequestBuilder.client.newCall(request).execute()
        try {
            return (AdInfoMapper.converterFor(inversePrimaryColor.request)
                .convert(
                    me.a0_2.l(type, false),
                    inversePrimaryColor
                    ) as PointBean
                    )
        } catch (cancel: CancellationException) {
            // Cancellation and network errors pass through unchanged; only other converter
            // failures are wrapped with the response attached.
            throw cancel
        } catch (error: NetException) {
            throw error
        } catch (error: Throwable) {
            // A failed cast to PointBean also lands here and surfaces as ConvertException.
            throw ConvertException(
                inversePrimaryColor,
                "An unexpected error occurred in the converter",
                error
            )
