// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.Request
import kotlin.reflect.KType

/** The converter the request was built with (NetConfig.converter if none was tagged). */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter

/** The result type the caller asked for, if the request was built by BaseRequest. */
fun Request.kType(): KType? = tag(KType::class.java)
