// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net.request

/** Request whose params go to the URL query (GET). */
open class UrlRequest : BaseRequest() {
    /** Appends a query parameter; a null value is skipped. */
    override fun param(name: String, value: String?) {
        if (value != null) httpUrl.addQueryParameter(name, value)
    }
}
