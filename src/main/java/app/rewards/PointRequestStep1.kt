/*
 * Builds a point request with this file's private newCall, executes it, and converts the response
 * to a PointBean.
 */
package app.rewards

import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.PointBean
import d6.b_2
import kotlinx.coroutines.CoroutineScope
import qe.d0_2
import qe.z_2
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

suspend fun CoroutineScope.PointRequestStep1(
    url: String,
    params: Any?,
    block: (b_2.() -> Unit)? = null
) : PointBean {
    val requestBuilder = newCall(url, params, block)
    val request = requestBuilder.b()
    val response = requestBuilder.e.newCall(request).execute()
    // Only the conversion and cast are guarded, so a failure while building or executing the call
    // propagates unwrapped.
    try {
        return kf.a_2.p(response.request).a(typeOf<PointBean>(), response) as PointBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

/**
 * The caller's block runs after url and params reach the builder. It runs before the hook at
 * v5.a_2.h, which is skipped when null.
 */
private fun CoroutineScope.newCall(
    url: String,
    params: Any?,
    block: (b_2.() -> Unit)? = null
): b_2 {
    val requestBuilder = g0_2.h(this)
    requestBuilder.d(url)
    requestBuilder.j = 5
    requestBuilder.c(coroutineContext[z_2.b])
    requestBuilder.e(params)
    block?.invoke(requestBuilder)
    v5.a_2.h?.a(requestBuilder)
    d0_2.A(requestBuilder.d, PointBean::class)
    return requestBuilder
}
