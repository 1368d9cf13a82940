// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/CollectStatusRequest.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/ellatia/CollectStatusRequest.kt, first commit lines 6-7 ----
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
// ---- src/main/java/app/ellatia/CollectStatusRequest.kt, first commit lines 13-13 ----
    private val block: ((d6.b_2) -> kotlin.Unit)?
// ---- src/main/java/app/ellatia/CollectStatusRequest.kt, first commit lines 20-24 ----
        val request = androidx.recyclerview.widget.g0_2.h(client)
        request.d(path)
        request.j = 5
        request.c(client.coroutineContext[qe.z_2.b])
        request.e(tag)
// ---- src/main/java/app/ellatia/CollectStatusRequest.kt, first commit lines 26-50 ----
        v5.a_2.h?.a(request)
        val returnType = typeOf<Boolean>()
        qe.d0_2.A(request.d, returnType)
        val build = request.b()
        val response = request.e.newCall(build).execute()

        return try {
            kf.a_2.p(response.request()).a(
                me.a0_2.l(
                    typeOf<Boolean>(),
                    false
                ), response
            ) as Boolean
        } catch (cause: CancellationException) {
            // Cancellation and NetException keep their type. Any other failure, including a
            // non-Boolean result, becomes a ConvertException holding the response.
            throw cause
        } catch (cause: NetException) {
            throw cause
        } catch (cause: Throwable) {
            throw ConvertException(
                response,
                "An unexpected error occurred in the converter",
                cause
            )
