// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net.request

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSerializer
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URLConnection

private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

/** Gson for JSON bodies; org.json values nested in maps/lists/beans are written as their own JSON. */
private val bodyGson: Gson = GsonBuilder()
    .registerTypeHierarchyAdapter(JSONObject::class.java, JsonSerializer<JSONObject> { src, _, _ -> JsonParser.parseString(src.toString()) })
    .registerTypeHierarchyAdapter(JSONArray::class.java, JsonSerializer<JSONArray> { src, _, _ -> JsonParser.parseString(src.toString()) })
    .create()

/** Request with a body: JSON if set, else multipart if a file was added, else a form. */
open class BodyRequest : BaseRequest() {
    override var method: Method = Method.POST

    private var json: String? = null
    private val fields = mutableListOf<Pair<String, String>>()
    private val files = mutableListOf<Pair<String, File>>()

    /** JSON object of the pairs; values go through Gson (null values are left out). */
    fun json(vararg body: Pair<String, Any?>) {
        json = bodyGson.toJson(linkedMapOf(*body))
    }

    fun json(body: JSONObject?) {
        json = body?.toString()
    }

    /** Form field (multipart part if a file was added); a null value is skipped. */
    override fun param(name: String, value: String?) {
        if (value != null) fields += name to value
    }

    fun param(name: String, file: File?) {
        if (file != null) files += name to file
    }

    fun param(name: String, fileList: List<File>?) {
        fileList?.forEach { param(name, it) }
    }

    override fun requestBody(): RequestBody {
        json?.let { return it.toRequestBody(jsonMediaType) }
        if (files.isNotEmpty()) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            fields.forEach { (name, value) -> multipart.addFormDataPart(name, value) }
            files.forEach { (name, file) ->
                val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
                multipart.addFormDataPart(name, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
            }
            return multipart.build()
        }
        val form = FormBody.Builder()
        fields.forEach { (name, value) -> form.add(name, value) }
        return form.build()
    }
}
