package app.ellatia

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class CollectStatusRequest internal constructor(
    private val client: CoroutineScope,
    private val path: String,
    private val tag: Any?,
    private val block: ((d6.b_2) -> kotlin.Unit)?
) {
    /**
     * Sends synchronously and converts the body to Boolean. This request sets j = 5, where the
     * list and point requests set c = 1.
     */
    suspend fun execute(): Boolean {
        val request = androidx.recyclerview.widget.g0_2.h(client)
        request.d(path)
        request.j = 5
        request.c(client.coroutineContext[qe.z_2.b])
        request.e(tag)
        block?.invoke(request)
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
        }
    }
}
