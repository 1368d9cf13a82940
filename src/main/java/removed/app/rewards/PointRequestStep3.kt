// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/PointRequestStep3.kt, first commit lines 3-5 ----
import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/rewards/PointRequestStep3.kt, first commit lines 7-7 ----
import d6.b_2
// ---- src/main/java/app/rewards/PointRequestStep3.kt, first commit lines 9-12 ----
import qe.d0_2
import qe.z_2
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
// ---- src/main/java/app/rewards/PointRequestStep3.kt, first commit lines 17-17 ----
    block: (b_2.() -> Unit)? = null
// ---- src/main/java/app/rewards/PointRequestStep3.kt, first commit lines 20-34 ----
    val request = requestBuilder.b()
    val response = requestBuilder.e.newCall(request).execute()
    try {
        // A result that is not a PointBean fails this cast and is wrapped below as
        // ConvertException.
        return kf.a_2.p(response.request).a(typeOf<PointBean>(), response) as PointBean
    } catch (e: CancellationException) {
        // Rethrown as is so cancellation still propagates, and NetException likewise stays
        // unwrapped.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
// ---- src/main/java/app/rewards/PointRequestStep3.kt, first commit lines 40-46 ----
    block: (b_2.() -> Unit)? = null
): b_2 {
    val requestBuilder = g0_2.h(this)
    requestBuilder.d(url)
    requestBuilder.j = 5
    requestBuilder.c(coroutineContext[z_2.b])
    requestBuilder.e(params)
// ---- src/main/java/app/rewards/PointRequestStep3.kt, first commit lines 50-51 ----
    v5.a_2.h?.a(requestBuilder)
    d0_2.A(requestBuilder.d, PointBean::class)
