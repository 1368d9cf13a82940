// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

/** Global settings read by every request: base URL, client, converter and request interceptor. */
object NetConfig {
    /** Base URL that relative request paths are appended to, e.g. "http://127.0.0.1:8080/". */
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter.DEFAULT
    /** Runs on every request just before it is built (after the caller's block). */
    var requestInterceptor: RequestInterceptor? = null
}
