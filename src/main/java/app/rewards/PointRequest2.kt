package app.rewards

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.PointBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/**
 * Runs a blocking call and parses the body into PointBean. Callers must be off the main thread, as
 * taskFinishCoroutine is on Dispatchers.IO.
 */
internal suspend fun CoroutineScope.pointRequest2(path: String, tag: Any?, function: (d6.b_2.() -> Unit)?): PointBean {
    val request = androidx.recyclerview.widget.g0_2.h(this)
    request.d(path)
    request.j = 5

    // Ties the request to this coroutine's Job.
    request.c(coroutineContext[Job])
    request.e(tag)
    function?.invoke(request)

    // 调用全局拦截器的请求前处理方法
    v5.a_2.h?.a(request)

    qe.d0_2.A(request.d, PointBean::class)

    val builder = request.b()
    val response = request.e.newCall(builder).execute()

    // Cancellation and NetException pass through unchanged. Any other parse failure is wrapped in
    // a ConvertException that carries the response.
    try {
        return kf.a_2.p(response.request).a(me.a0_2.l(PointBean::class, false), response) as PointBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
