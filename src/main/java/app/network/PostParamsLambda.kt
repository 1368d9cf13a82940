/*
 * Builds a JSON request body as a callable object over BodyRequest, picking the fields by the
 * integer mode and putting the given string into a field that depends on that mode. Instances are
 * handed to requestCall as its requestBuild callback.
 */
package app.network

import app.dispatch.TaskDispatcher
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import com.drake.net.request.BodyRequest

/** Fills a request body by mode: 0 repeat click, 1 invite, 5 check token, else login. */
class PostParamsLambda(val value: String, val mode: Int) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.fillParams()
    }

    fun BodyRequest.fillParams() {
        when (mode) {
            0 -> json(
                "packageName" to value,
                "language" to TokenPrefs.getAppLanguage(),
            )

            1 -> json("invitationCode" to value, "inviteType" to 3)
            5 -> json("token" to value)
            else -> json(
                "uuId" to value,
                "bundleId" to TaskDispatcher.getApp().packageName,
                "sourceType" to UserPrefs.getUserSource()
            )
        }
    }
}
