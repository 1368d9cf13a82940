/*
 * Checks that an IOException thrown while a 200 response's body is read reaches
 * NetClientCallback's result callback as one onError, with no onSuccess.
 */
package com.bytedance.sdk.shortplay.core

import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/** A connection lost while the body is read reaches the caller as an error. */
class NetClientCallbackTest {

    @Test
    fun aBodyThatFailsWhileReadIsReportedAsAnError() {
        val results = mutableListOf<String>()
        val body = object : ResponseBody() {
            override fun contentType(): MediaType? = null
            override fun contentLength() = 100L
            // Every read throws, like a connection reset partway through the body; contentLength
            // claims 100 bytes, but none ever arrive.
            override fun source(): BufferedSource = object : ForwardingSource(Buffer()) {
                override fun read(sink: Buffer, byteCount: Long): Long = throw IOException("connection reset")
            }.buffer()
        }
        val response = Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body).build()
        // The test calls onResponse itself with the built response, so nothing comes from the
        // network.
        NetClientCallback(null, object : NetClient.ResultCallback {
            override fun onSuccess(result: String) { results += "success" }
            override fun onError(e: IOException) { results += "error: ${e.message}" }
        }).onResponse(okhttp3.OkHttpClient().newCall(response.request), response)
        // Exactly one entry: the error with the exception's message, and no success.
        assertEquals(listOf("error: connection reset"), results)
    }
}
