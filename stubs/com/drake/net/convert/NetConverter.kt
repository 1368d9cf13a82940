// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

/** Turns a response into the type the caller asked for ([succeed] is that type). */
interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Default: String, ByteArray or the Response itself; anything else needs an app converter. */
        @JvmField
        val DEFAULT: NetConverter = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
                String::class.java -> response.body?.string() as R?
                ByteArray::class.java -> response.body?.bytes() as R?
                Response::class.java -> response as R
                else -> throw ConvertException(response, "No converter for $succeed: set NetConfig.converter")
            }
        }
    }
}
