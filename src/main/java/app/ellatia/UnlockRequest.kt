package app.ellatia

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.UnlockResponse
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class UnlockRequest internal constructor(
    private val client: CoroutineScope,
    private val path: String,
    private val tag: Any?,
    private val block: ((d6.b_2) -> Unit)?
) {
    /**
     * Synchronous call whose body is converted to UnlockResponse. It is built the same way as
     * CollectStatusRequest, with j = 5.
     */
    suspend fun execute(): UnlockResponse {
        val request = androidx.recyclerview.widget.g0_2.h(client)
        request.d(path)
        request.j = 5
        request.c(client.coroutineContext[qe.z_2.b])
        request.e(tag)
        block?.invoke(request)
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
        }
    }
}
