// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/RecommendCategoryRequest.kt, first commit lines 3-9 ----
import app.common.AdapterBinder
import app.config.ApiConfig
import app.net.RequestBuilder
import app.net.converter
import app.net.setKType
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/ellatia/RecommendCategoryRequest.kt, first commit lines 13-15 ----
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
// ---- src/main/java/app/ellatia/RecommendCategoryRequest.kt, first commit lines 23-23 ----
    private val configBlock: (RequestBuilder.() -> Unit)?
// ---- src/main/java/app/ellatia/RecommendCategoryRequest.kt, first commit lines 26-26 ----
    @OptIn(ExperimentalStdlibApi::class)
// ---- src/main/java/app/ellatia/RecommendCategoryRequest.kt, first commit lines 28-30 ----
        val builder = AdapterBinder.newRequest(scope).apply {
            url(url)
            mode = 1
// ---- src/main/java/app/ellatia/RecommendCategoryRequest.kt, first commit lines 32-33 ----
            bind(scope.coroutineContext[Job])
            params(params)
// ---- src/main/java/app/ellatia/RecommendCategoryRequest.kt, first commit lines 35-38 ----

            // Runs after configBlock, so the interceptor sees, and can override, the caller's
            // settings.
            ApiConfig.interceptor?.intercept(this)
// ---- src/main/java/app/ellatia/RecommendCategoryRequest.kt, first commit lines 40-55 ----
        // Sets the target type before the request is built, so the converter knows what to
        // produce.
        builder.requestBuilder.setKType(typeOf<List<ShortPlayInfo>>())
        val request = builder.buildRequest()
        val response = builder.client.newCall(request).execute()
        // Cancellation and network errors are rethrown unchanged. Any other converter failure is
        // wrapped in ConvertException along with the response.
        return try {
            response.request.converter()
                .convert<List<ShortPlayInfo>>(typeOf<List<ShortPlayInfo>>().javaType, response) as List<ShortPlayInfo>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
