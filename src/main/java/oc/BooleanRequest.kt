/*
 * Sends a request for path and returns the response converted to Boolean. The builder gets the
 * path, 5 for j, the coroutine context's z_2.b element and the body, then the caller's block, then
 * any RequestInterceptor, and only then is built and executed. Cancellation and NetException
 * propagate unchanged.
 */
package oc

import androidx.recyclerview.widget.g0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import d6.b_2
import qe.CoroutineScope
import qe.d0_2
import qe.z_2
import wb.RequestInterceptor
import java.util.concurrent.CancellationException

suspend fun CoroutineScope.BooleanRequest(
        path: String,
        body: Any? = null,
        builder: (b_2.() -> Unit)? = null): Boolean {

    val httPrequestBuilder = g0_2.h(this)
    httPrequestBuilder.d(path)
    httPrequestBuilder.j = 5
    val jOb = this.coroutineContext[z_2.b]
    httPrequestBuilder.c(jOb)
    httPrequestBuilder.e(body)
    if (builder != null) {
        builder?.invoke(httPrequestBuilder)
    }
    (v5.a_2.h as RequestInterceptor?)?.a(httPrequestBuilder)
    d0_2.A(httPrequestBuilder.d, Boolean::class)
    val okhttpRequest = httPrequestBuilder.b()
    // The call blocks the current thread, and because it sits outside the try, its own failures
    // are never wrapped in ConvertException.
    val okhttpResponse = httPrequestBuilder.e.newCall(okhttpRequest).execute()

    try {
        val converter = kf.a_2.p(okhttpResponse.request())
        val convert = converter.a(me.a0_2.l(Boolean::class, false), okhttpResponse)
            return convert as Boolean
    } catch (e: CancellationException){
            throw e
    }catch (e: NetException) {
            throw e
    }catch (e:Throwable){
            throw ConvertException(okhttpResponse, "An unexpected error occurred in the converter", e)
    }
}
