// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net

import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** GET [path] (relative to [NetConfig.host] or absolute) on the IO dispatcher; [block] runs before the global interceptor. */
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = send(UrlRequest(), Method.GET, path, tag, block)

/** POST [path] with a JSON, form or multipart body set up in [block]. */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = send(BodyRequest(), Method.POST, path, tag, block)

/** DELETE [path]; a body set up in [block] is sent like a POST's. */
inline fun <reified M> CoroutineScope.Delete(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = send(BodyRequest(), Method.DELETE, path, tag, block)

/** Sets [request] up (path, method, tag, then [block]) and sends it on the IO dispatcher. */
@PublishedApi
internal inline fun <reified M, R : BaseRequest> CoroutineScope.send(
    request: R,
    method: Method,
    path: String,
    tag: Any?,
    noinline block: (R.() -> Unit)?
): Deferred<M> = async(Dispatchers.IO + SupervisorJob()) {
    request.apply {
        setPath(path)
        this.method = method
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }.execute<M>()
}
