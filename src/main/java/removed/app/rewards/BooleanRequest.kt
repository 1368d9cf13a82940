// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/BooleanRequest.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/rewards/BooleanRequest.kt, first commit lines 7-11 ----
import kotlinx.coroutines.CancellationException
import netconfig.AdInfoMapperHolder
import netconvert.AdInfoMapper
import netinterceptor.RequestInterceptor
import netrequest.HttpRequestBuilder
// ---- src/main/java/app/rewards/BooleanRequest.kt, first commit lines 16-16 ----
    private val block: ((@JvmSuppressWildcards HttpRequestBuilder).() -> Unit)?
// ---- src/main/java/app/rewards/BooleanRequest.kt, first commit lines 20-26 ----
        val httpRequestBuilder = androidx.recyclerview.widget.g0_2.h(this)
        httpRequestBuilder.setUrl(isPlus)
        httpRequestBuilder.priority = 5
        httpRequestBuilder.setJob(coroutineContext[Job])
        httpRequestBuilder.setBody(getAuthor)
        // The block may override the URL, priority or body set above, and the interceptor below
        // sees its result.
// ---- src/main/java/app/rewards/BooleanRequest.kt, first commit lines 28-49 ----
        val networkConfig = AdInfoMapperHolder.instance
        if (networkConfig != null) (networkConfig as RequestInterceptor).intercept(httpRequestBuilder)
        qe.d0_2.A(
            httpRequestBuilder.expectedType,
            Boolean::class
        )

        val request = httpRequestBuilder.build()
        // execute() blocks the current thread until the response returns.
        val inversePrimaryColor = httpRequestBuilder.client.newCall(request).execute()
        try {
            // A non-Boolean result fails the cast inside the try, so it is reported as
            // ConvertException, not ClassCastException.
            return (AdInfoMapper.converterFor(inversePrimaryColor.request)
                .convert(me.a0_2.l(Boolean::class, false), inversePrimaryColor)) as Boolean
        } catch (cancel: CancellationException) {
            // Rethrown as is so coroutine cancellation still propagates.
            throw cancel
        } catch (error: NetException) {
            throw error
        } catch (error: Throwable) {
            throw ConvertException(inversePrimaryColor, "An unexpected error occurred in the converter", error)
