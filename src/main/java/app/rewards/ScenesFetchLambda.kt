package app.rewards

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.ScenesBean
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

/**
 * This follows the same request flow as PointFetchLambda but decodes the response into ScenesBean.
 */
class ScenesFetchLambda(private val url: String, private val body: Any?, private val config: (d6.b_2.() -> Unit)?) : suspend (CoroutineScope) -> ScenesBean {
    override suspend fun invoke(p1: CoroutineScope): ScenesBean {
        val request = androidx.recyclerview.widget.g0_2.h(p1)
        request.d(url)
        request.j = 5
        request.c(p1.coroutineContext[qe.z_2.b])
        request.e(body)
        if (config != null) config(request)
        v5.a_2.h?.a(request)
        qe.d0_2.A(request.d, ScenesBean::class)
        val response = request.e.newCall(request.b()).execute()
        try {
            // Cancellation and NetException are rethrown unchanged. Every other failure becomes a
            // ConvertException that carries the response.
            return kf.a_2.p(response.request).a(typeOf<ScenesBean>(), response) as ScenesBean
        } catch (e: CancellationException) { throw e
        } catch (e: NetException) { throw e
        } catch (e: Throwable) { throw ConvertException(response, "An unexpected error occurred in the converter", e) }
    }
}
