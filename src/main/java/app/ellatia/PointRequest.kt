package app.ellatia

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.PointBean
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class PointRequest internal constructor(
    private val client: CoroutineScope,
    private val path: String,
    private val tag: Any?,
    private val block: ((d6.a_2) -> Unit)?
) {
    /**
     * Blocks until the response is read and converted to PointBean. block runs before v5.a_2.h, so
     * both see the path, tag and context already set.
     */
    suspend fun execute(): PointBean {
        val request = ia.s_2.i(client)
        request.d(path)
        request.c = 1
        request.c(client.coroutineContext[qe.z_2.b])
        request.e(tag)
        block?.invoke(request)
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
        }
    }
}
