package app.net.convert

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ResponseException
import com.tv.dramaflix.DramaFlixApp
import com.google.gson.JsonParser
import okhttp3.Response
import java.lang.reflect.Type

/**
 * Reads the server's {code, msg, data} envelope: code 200 gives data converted to the asked type,
 * any other code a ResponseException with the server's msg.
 */
class EnvelopeConverter : NetConverter {
    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val body = response.body?.string().orEmpty()
        val envelope = JsonParser.parseString(body).asJsonObject
        val code = envelope.get("code")?.asInt ?: -1
        if (code != 200) {
            val msg = envelope.get("msg")?.takeIf { !it.isJsonNull }?.asString
            throw ResponseException(response, msg, tag = code)
        }
        val data = envelope.get("data")
        if (succeed == Void::class.java || succeed == Unit::class.java) return null
        if (data == null || data.isJsonNull) return null
        return DramaFlixApp.gson.fromJson<Any>(data, succeed) as R
    }
}
