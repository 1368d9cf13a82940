// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/UnlockRequest.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/ellatia/UnlockRequest.kt, first commit lines 6-8 ----
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
// ---- src/main/java/app/ellatia/UnlockRequest.kt, first commit lines 14-14 ----
    private val block: ((d6.b_2) -> Unit)?
// ---- src/main/java/app/ellatia/UnlockRequest.kt, first commit lines 21-25 ----
        val request = androidx.recyclerview.widget.g0_2.h(client)
        request.d(path)
        request.j = 5
        request.c(client.coroutineContext[qe.z_2.b])
        request.e(tag)
// ---- src/main/java/app/ellatia/UnlockRequest.kt, first commit lines 27-53 ----
        v5.a_2.h?.a(request)
        val returnType = typeOf<UnlockResponse>()
        qe.d0_2.A(request.d, returnType)
        val build = request.b()
        // The call runs before the try, so send failures propagate as thrown and only conversion
        // failures are wrapped.
        val response = request.e.newCall(build).execute()

        return try {
            kf.a_2.p(response.request()).a(
                me.a0_2.l(
                    typeOf<UnlockResponse>(),
                    false
                ), response
            ) as UnlockResponse
        } catch (cause: CancellationException) {
            // Cancellation and NetException are rethrown unchanged. Every other failure becomes a
            // ConvertException.
            throw cause
        } catch (cause: NetException) {
            throw cause
        } catch (cause: Throwable) {
            throw ConvertException(
                response,
                "An unexpected error occurred in the converter",
                cause
            )
