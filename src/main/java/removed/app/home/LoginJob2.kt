// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/home/LoginJob2.kt, first commit lines 3-3 ----
import androidx.recyclerview.widget.g0_2
// ---- src/main/java/app/home/LoginJob2.kt, first commit lines 5-7 ----
import c6.Deferred
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/home/LoginJob2.kt, first commit lines 9-14 ----
import java.util.concurrent.CancellationException
import kf.AdInfoMapper
import kotlin.jvm.internal.k_2
import kotlin.reflect.typeOf
import me.CoroutineUtils
import q8.CoroutineBuilders
// ---- src/main/java/app/home/LoginJob2.kt, first commit lines 17-21 ----
import qe.CoroutineScope
import qe.DispatcherHolder
import qe.JobKey
import qe.TypeChecks
import v5.ApiConfig
// ---- src/main/java/app/home/LoginJob2.kt, first commit lines 29-29 ----
        val prefs = TypeChecks.prefs()
// ---- src/main/java/app/home/LoginJob2.kt, first commit lines 31-33 ----
        val response = Deferred(
            CoroutineBuilders.async(scope, DispatcherHolder.io + k_2.a()) {
                val req = g0_2.h(this)
// ---- src/main/java/app/home/LoginJob2.kt, first commit lines 35-36 ----
                req.method = 5
                req.setGroup(this.coroutineContext[JobKey.Key])
// ---- src/main/java/app/home/LoginJob2.kt, first commit lines 39-41 ----
                ApiConfig.requestInterceptor?.intercept(req)
                TypeChecks.putType(req.tags, typeOf<TokenBean>())
                val request = req.buildRequest()
// ---- src/main/java/app/home/LoginJob2.kt, first commit lines 44-56 ----
                val httpResponse = req.okHttpClient.newCall(request).execute()
                try {
                    AdInfoMapper.converterOf(httpResponse.request)
                        .convert(CoroutineUtils.javaTypeOf(typeOf<TokenBean>(), false), httpResponse) as TokenBean
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(httpResponse, "An unexpected error occurred in the converter", e)
                }
            }
        ).await()
