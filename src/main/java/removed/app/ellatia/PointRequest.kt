// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/PointRequest.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/ellatia/PointRequest.kt, first commit lines 6-8 ----
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
// ---- src/main/java/app/ellatia/PointRequest.kt, first commit lines 14-14 ----
    private val block: ((d6.a_2) -> Unit)?
// ---- src/main/java/app/ellatia/PointRequest.kt, first commit lines 21-25 ----
        val request = ia.s_2.i(client)
        request.d(path)
        request.c = 1
        request.c(client.coroutineContext[qe.z_2.b])
        request.e(tag)
// ---- src/main/java/app/ellatia/PointRequest.kt, first commit lines 27-51 ----
        v5.a_2.h?.a(request)
        val returnType = typeOf<PointBean>()
        qe.d0_2.A(request.d, returnType)
        val build = request.b()
        val response = request.e.newCall(build).execute()

        return try {
            kf.a_2.p(response.request()).a(
                me.a0_2.l(
                    typeOf<PointBean>(),
                    false
                ), response
            ) as PointBean
        } catch (cause: CancellationException) {
            // Cancellation and NetException pass through unchanged. Other conversion or cast
            // failures are wrapped in ConvertException with the response.
            throw cause
        } catch (cause: NetException) {
            throw cause
        } catch (cause: Throwable) {
            throw ConvertException(
                response,
                "An unexpected error occurred in the converter",
                cause
            )
