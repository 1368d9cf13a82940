// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/network/PostParamsLambda.kt, first commit lines 6-7 ----
import http.HttpRequestBuilder
import kotlin.jvm.internal.Lambda
// ---- src/main/java/app/network/PostParamsLambda.kt, first commit lines 9-18 ----
class PostParamsLambda(val value: String, val mode: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Modes 0..7 fill request parameters; any other mode prefixes a line with the value.
        if (mode in 0..7) {
            (p1 as HttpRequestBuilder).fillParams()
            return Unit
        }
        // Any mode outside 0..7 expects p1 to be a String; anything else throws
        // ClassCastException.
        return "$value${p1 as String}"
// ---- src/main/java/app/network/PostParamsLambda.kt, first commit lines 21-21 ----
    fun HttpRequestBuilder.fillParams() {
// ---- src/main/java/app/network/PostParamsLambda.kt, first commit lines 24-24 ----
            0 -> addParams(
// ---- src/main/java/app/network/PostParamsLambda.kt, first commit lines 30-32 ----
            1 -> addParams("invitationCode" to value, "inviteType" to 3)
            5 -> addParams("token" to value)
            else -> addParams(
