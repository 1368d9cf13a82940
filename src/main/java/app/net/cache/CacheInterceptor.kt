/*
 * Wraps every OkHttp request body and response body with the progress tags attached to the
 * request. It records each call in NetConfig.runningCalls while the call is in flight and applies
 * a cache strategy and mode taken from request tags. intercept builds the new request, and
 * proceedWithCache registers the call and picks a cache path. The call is then unregistered either
 * when the wrapped response body is closed or right away when there is no body. Low-level network
 * errors are rethrown as the net library's own exceptions.
 */
package app.net.cache

import app.image.RequestProgressTag
import app.image.ResponseProgressTag
import app.net.config.NetConfig
import app.net.wrapper.RequestBodyWrapper
import app.net.wrapper.ResponseBodyWrapper
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.exception.NoCacheException
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheInterceptor : Interceptor {

    companion object {
        /**
         * The interceptor keeps no per-instance fields, so this one instance can be shared by
         * every client.
         */
        val instance = CacheInterceptor()

        fun addRunningCall(chain: Interceptor.Chain) {
            // Weak references let finished calls be collected; cleared entries are pruned later in
            // removeRunningCall.
            NetConfig.runningCalls.add(WeakReference(chain.call()))
        }

        fun removeRunningCall(chain: Interceptor.Chain) {
            // Cleared references are dropped along the way, and the loop stops at the first entry
            // equal to this call, so entries after it are not examined.
            val iterator = NetConfig.runningCalls.iterator()
            while (iterator.hasNext()) {
                val call = iterator.next().get()
                if (call == null) {
                    iterator.remove()
                } else if (call == chain.call()) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // A per-request strategy tag overrides the default; both may be null, which turns caching
        // off.
        val cacheStrategy = request.tag(CacheStrategy::class.java) ?: NetConfig.defaultStrategy
        val cacheMode = request.tag(CacheMode::class.java)
        request = request.newBuilder().also { builder ->
            request.body()?.let {
                val requestBodyWrapper = RequestBodyWrapper(it, request.tag(RequestProgressTag::class.java))
                // The method is kept and the body is only wrapped; the progress tag may be null.
                builder.method(request.method(), requestBodyWrapper)
            }
            // With both a strategy and a mode, OkHttp's own cache is bypassed, so only the
            // strategy decides what is read or stored.
            if (cacheStrategy != null && cacheMode != null) {
                builder.cacheControl(CacheControl.Builder().noCache().noStore().build())
            }
        }.build()
        var response: Response? = null
        var throwable: Throwable? = null
        try {
            response = proceedWithCache(chain, request, cacheStrategy, cacheMode)
            // 响应体关闭时移除正在运行的请求
            val responseBodyWrapper = response.body()?.let {
                ResponseBodyWrapper(it, request.tag(ResponseProgressTag::class.java)) {
                    removeRunningCall(chain)
                }
            }
            response = response.newBuilder().body(responseBodyWrapper).build()
        } catch (e: Throwable) {
            // NetException subclasses pass through unchanged; any other failure becomes
            // HttpFailureException.
            throwable = when (e) {
                is SocketTimeoutException -> NetSocketTimeoutException(
                    request,
                    e.message,
                    e
                )
                is ConnectException -> NetConnectException(request, cause = e)
                is UnknownHostException -> NetUnknownHostException(request, e.message)
                is NetException -> e
                else -> HttpFailureException(request, cause = e)
            }
        }
        if (throwable == null) {
            // Without a body there is no close hook, so the call must be unregistered here.
            if (response?.body() == null) {
                removeRunningCall(chain)
            }
            return response!!
        } else {
            // When proceedWithCache throws, response is still null, so the call is removed before
            // the error is rethrown.
            if (response?.body() == null) {
                removeRunningCall(chain)
            }
            throw throwable!!
        }
    }

    @Throws(Exception::class)
    private fun proceedWithCache(
        chain: Interceptor.Chain,
        request: Request,
        cacheStrategy: CacheStrategy?,
        cacheMode: CacheMode?
    ): Response {
        // Registration happens before any branch, including cache hits that never reach the
        // network, so every path relies on intercept to unregister.
        addRunningCall(chain)
        if (cacheStrategy == null) return chain.proceed(request)
        return when (cacheMode) {
            // 仅读取缓存(不访问网络, 也不写入缓存)
            // 没有缓存时抛出NoCacheException
            CacheMode.OnlyRead -> cacheStrategy.readCache(request) ?: throw NoCacheException(request)
            // 优先读取缓存, 没有缓存时请求网络并写入缓存
            CacheMode.ReadCache -> cacheStrategy.readCache(request) ?: cacheStrategy.writeCache(
                chain.proceed(request)
            )
            // 请求网络并写入缓存, 请求失败时回退到
            // 读取缓存
            CacheMode.RequestFailoverRead -> {
                // Any Exception from the network or from writeCache falls back to the cache, for
                // example a timeout with a cached copy returns that copy.
                try {
                    cacheStrategy.writeCache(chain.proceed(request))
                } catch (e: Exception) {
                    // 没有缓存时抛出NoCacheException
                    cacheStrategy.readCache(request) ?: throw NoCacheException(request)
                }
            }
            // 请求网络并写入缓存
            CacheMode.Request -> cacheStrategy.writeCache(chain.proceed(request))
            else -> chain.proceed(request)
        }
    }
}
