/*
 * Fetches a PointBean by building a request from the coroutine scope, applying the url, the body
 * and the optional config block, and then executing the call synchronously on the calling thread
 * before converting the response. The config block runs after the default settings, so it can
 * override them.
 */
package app.rewards

import app.ui.binder.AdapterBinder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.PointBean
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

class PointFetchLambda(private val url: String, private val body: Any?, private val config: (d6.a_2.() -> Unit)?) : suspend (CoroutineScope) -> PointBean {
    override suspend fun invoke(p1: CoroutineScope): PointBean {
        val request = AdapterBinder.createBuilder(p1)
        request.d(url)
        request.c = 1
        request.c(p1.coroutineContext[qe.z_2.b])
        request.e(body)
        if (config != null) config(request)
        v5.a_2.h?.a(request)
        qe.d0_2.A(request.d, PointBean::class)
        val response = request.e.newCall(request.b()).execute()
        try {
            // Cancellation and NetException pass through unchanged. Any other failure during
            // conversion is wrapped in a ConvertException that carries the response.
            return kf.a_2.p(response.request).a(typeOf<PointBean>(), response) as PointBean
        } catch (e: CancellationException) { throw e
        } catch (e: NetException) { throw e
        } catch (e: Throwable) { throw ConvertException(response, "An unexpected error occurred in the converter", e) }
    }
}
