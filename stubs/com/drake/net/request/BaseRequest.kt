// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** One request being set up: URL, method, headers, params; [execute] sends it and converts the answer. */
abstract class BaseRequest {
    open var method: Method = Method.GET
    var httpUrl: HttpUrl.Builder = NetConfig.host.toHttpUrlOrNull()?.newBuilder() ?: HttpUrl.Builder()
    var okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var converter: NetConverter = NetConfig.converter

    /** [path] relative to NetConfig.host; an absolute http(s) URL is used as is. */
    open fun setPath(path: String?) {
        val p = path ?: return
        if (p.startsWith("http://", true) || p.startsWith("https://", true)) return setUrl(p)
        val host = NetConfig.host
        setUrl(
            when {
                host.endsWith("/") && p.startsWith("/") -> host + p.substring(1)
                host.endsWith("/") || p.startsWith("/") || host.isEmpty() || p.isEmpty() -> host + p
                else -> "$host/$p"
            }
        )
    }

    /** Absolute URL; throws IllegalArgumentException if it is not a valid http(s) URL. */
    open fun setUrl(url: String) {
        httpUrl = url.toHttpUrl().newBuilder()
    }

    /** Cancellation groups are not kept: each request is cancelled with the coroutine that sends it. */
    fun setGroup(id: Any?) {}

    /** The OkHttp request's plain tag. */
    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    abstract fun param(name: String, value: String?)
    open fun param(name: String, value: Number?) = param(name, value?.toString())

    /** Body sent with the method, or null for none. */
    protected open fun requestBody(): RequestBody? = null

    /** Applies method, URL and headers. */
    open fun buildRequest(): Request {
        val body = when (method) {
            Method.GET -> null
            Method.POST -> requestBody() ?: ByteArray(0).toRequestBody()
            Method.DELETE -> requestBody()
        }
        return okHttpRequest
            .method(method.name, body)
            .url(httpUrl.build())
            .build()
    }

    /** Sends the request synchronously and converts the response to [R]. */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified R> execute(): R {
        NetConfig.requestInterceptor?.interceptor(this)
        val response = okHttpClient.newCall(buildRequest()).execute()
        try {
            @Suppress("UNCHECKED_CAST")
            return converter.onConvert<R>(typeOf<R>().javaType, response) as R
        } catch (e: Throwable) {
            response.body?.close()
            throw if (e is NetException || e is CancellationException) e
            else ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
