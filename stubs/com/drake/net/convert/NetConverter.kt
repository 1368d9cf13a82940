// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

/** Turns a response into the type the caller asked for ([succeed] is that type). */
interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Until the app sets its own converter (at start), no request can be converted. */
        @JvmField
        val DEFAULT: NetConverter = object : NetConverter {
            override fun <R> onConvert(succeed: Type, response: Response): R? =
                throw ConvertException(response, "No converter for $succeed: set NetConfig.converter")
        }
    }
}
