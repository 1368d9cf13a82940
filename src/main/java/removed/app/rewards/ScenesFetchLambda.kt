// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/ScenesFetchLambda.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/rewards/ScenesFetchLambda.kt, first commit lines 6-7 ----
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
// ---- src/main/java/app/rewards/ScenesFetchLambda.kt, first commit lines 13-13 ----
class ScenesFetchLambda(private val url: String, private val body: Any?, private val config: (d6.b_2.() -> Unit)?) : suspend (CoroutineScope) -> ScenesBean {
// ---- src/main/java/app/rewards/ScenesFetchLambda.kt, first commit lines 15-19 ----
        val request = androidx.recyclerview.widget.g0_2.h(p1)
        request.d(url)
        request.j = 5
        request.c(p1.coroutineContext[qe.z_2.b])
        request.e(body)
// ---- src/main/java/app/rewards/ScenesFetchLambda.kt, first commit lines 21-30 ----
        v5.a_2.h?.a(request)
        qe.d0_2.A(request.d, ScenesBean::class)
        val response = request.e.newCall(request.b()).execute()
        try {
            // Cancellation and NetException are rethrown unchanged. Every other failure becomes a
            // ConvertException that carries the response.
            return kf.a_2.p(response.request).a(typeOf<ScenesBean>(), response) as ScenesBean
        } catch (e: CancellationException) { throw e
        } catch (e: NetException) { throw e
        } catch (e: Throwable) { throw ConvertException(response, "An unexpected error occurred in the converter", e) }
