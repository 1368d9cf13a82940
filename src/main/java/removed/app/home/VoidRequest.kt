// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/home/VoidRequest.kt, first commit lines 3-14 ----
import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import d6.HttpRequestBuilder
import java.util.concurrent.CancellationException
import kf.AdInfoMapper
import kotlin.reflect.typeOf
import me.CoroutineUtils
import qe.CoroutineScope
import qe.JobKey
import qe.TypeChecks
import v5.ApiConfig
// ---- src/main/java/app/home/VoidRequest.kt, first commit lines 29-30 ----
    suspend fun fetch(scope: CoroutineScope): Void {
        val req = g0_2.h(scope)
// ---- src/main/java/app/home/VoidRequest.kt, first commit lines 32-33 ----
        req.method = 5
        req.setGroup(scope.coroutineContext[JobKey.Key])
// ---- src/main/java/app/home/VoidRequest.kt, first commit lines 36-48 ----
        ApiConfig.requestInterceptor?.intercept(req)
        TypeChecks.putType(req.tags, typeOf<Void>())
        val request = req.buildRequest()
        val response = req.okHttpClient.newCall(request).execute()
        try {
            return AdInfoMapper.converterOf(response.request)
                .convert(CoroutineUtils.javaTypeOf(typeOf<Void>(), false), response) as Void
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
