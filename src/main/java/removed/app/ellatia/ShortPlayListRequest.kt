// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/ShortPlayListRequest.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/ellatia/ShortPlayListRequest.kt, first commit lines 6-8 ----
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
// ---- src/main/java/app/ellatia/ShortPlayListRequest.kt, first commit lines 14-14 ----
    private val block: ((d6.a_2) -> Unit)?
// ---- src/main/java/app/ellatia/ShortPlayListRequest.kt, first commit lines 21-25 ----
        val request = ia.s_2.i(client)
        request.d(path)
        request.c = 1
        request.c(client.coroutineContext[qe.z_2.b])
        request.e(tag)
// ---- src/main/java/app/ellatia/ShortPlayListRequest.kt, first commit lines 27-39 ----
        v5.a_2.h?.a(request)
        qe.d0_2.A(request.d, typeOf<List<ShortPlayInfo?>>())
        val response = request.e.newCall(request.b()).execute()
        try {
            return kf.a_2.p(response.request()).a(me.a0_2.l(typeOf<List<ShortPlayInfo?>>(), false), response) as List<ShortPlayInfo?>
        } catch (cause: CancellationException) {
            // Cancellation and NetException are rethrown with their own type. Every other failure,
            // including the cast, is wrapped in ConvertException with the response.
            throw cause
        } catch (cause: NetException) {
            throw cause
        } catch (cause: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", cause)
