// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/PointRequest2.kt, first commit lines 3-4 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/rewards/PointRequest2.kt, first commit lines 8-8 ----
import java.util.concurrent.CancellationException
// ---- src/main/java/app/rewards/PointRequest2.kt, first commit lines 14-17 ----
internal suspend fun CoroutineScope.pointRequest2(path: String, tag: Any?, function: (d6.b_2.() -> Unit)?): PointBean {
    val request = androidx.recyclerview.widget.g0_2.h(this)
    request.d(path)
    request.j = 5
// ---- src/main/java/app/rewards/PointRequest2.kt, first commit lines 20-21 ----
    request.c(coroutineContext[Job])
    request.e(tag)
// ---- src/main/java/app/rewards/PointRequest2.kt, first commit lines 24-41 ----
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
