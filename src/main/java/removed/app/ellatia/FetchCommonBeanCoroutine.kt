// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/FetchCommonBeanCoroutine.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/ellatia/FetchCommonBeanCoroutine.kt, first commit lines 8-9 ----
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
// ---- src/main/java/app/ellatia/FetchCommonBeanCoroutine.kt, first commit lines 21-21 ----
    configs: (HttpRequestBuilder.() -> Unit)? = null
// ---- src/main/java/app/ellatia/FetchCommonBeanCoroutine.kt, first commit lines 23-25 ----
    val builder = androidx.recyclerview.widget.g0_2.h(this)
    builder.url(url)
    builder.method = 5
// ---- src/main/java/app/ellatia/FetchCommonBeanCoroutine.kt, first commit lines 27-28 ----
    builder.setJob(this.coroutineContext[Job.Key])
    builder.setBody(body)
// ---- src/main/java/app/ellatia/FetchCommonBeanCoroutine.kt, first commit lines 31-35 ----
    (ApiConfig.requestInterceptor)?.intercept(builder)
    builder.requestBuilder.setKType(typeOf<CommonBean>())
    val request = builder.build()

    val call = builder.client.newCall(request)
// ---- src/main/java/app/ellatia/FetchCommonBeanCoroutine.kt, first commit lines 37-48 ----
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
