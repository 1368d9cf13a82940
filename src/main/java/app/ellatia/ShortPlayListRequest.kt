package app.ellatia

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.ShortPlayInfo
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class ShortPlayListRequest internal constructor(
    private val client: CoroutineScope,
    private val path: String,
    private val tag: Any?,
    private val block: ((d6.a_2) -> Unit)?
) {
    /**
     * Builds, sends and converts in one go. The call's execute() is synchronous, so this blocks
     * its thread until the response arrives.
     */
    suspend fun execute(): List<ShortPlayInfo?> {
        val request = ia.s_2.i(client)
        request.d(path)
        request.c = 1
        request.c(client.coroutineContext[qe.z_2.b])
        request.e(tag)
        block?.invoke(request)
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
        }
    }
}
