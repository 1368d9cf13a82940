package app.network

import app.dispatch.TaskDispatcher
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import http.HttpRequestBuilder
import kotlin.jvm.internal.Lambda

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
    }

    fun HttpRequestBuilder.fillParams() {
        // Modes 2, 3, 4, 6 and 7 fall to the else branch and send value as uuId.
        when (mode) {
            0 -> addParams(
                "packageName" to value,
                "language" to TokenPrefs.getAppLanguage(),
            )

            // inviteType is always 3 for this mode.
            1 -> addParams("invitationCode" to value, "inviteType" to 3)
            5 -> addParams("token" to value)
            else -> addParams(
                "uuId" to value,
                "bundleId" to TaskDispatcher.getApp().packageName,
                "sourceType" to UserPrefs.getUserSource()
            )
        }
    }
}
