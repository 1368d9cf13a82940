/*
 * Sets up the app session by reusing, checking or replacing the stored app token, replacing it by
 * an anonymous login keyed on the device id. Each network step runs in its own async on the IO
 * dispatcher and is awaited at once, so the steps run one after another. Successful paths set
 * DramaFlixApp.initialized. Once a user record arrives, they store the new-user flag, call
 * AdConfigManager.onReturningUser for returning users and log an old or new user event.
 */
package app.config

import app.ads.AdConfigManager
import app.analytics.Analytics
import android.text.TextUtils
import app.dispatch.TaskDispatcher
import app.events.AppsFlyerEvents
import app.network.PostParamsLambda
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import com.appsflyer.AppsFlyerLib
import com.tv.dramaflix.DramaFlixApp
import app.analytics.EventCategory
import app.analytics.EventKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.coroutines.cancellation.CancellationException

class SessionInitializer {

        /**
         * Only the stored-token branch swallows request failures; the no-token branch lets them
         * reach the caller.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            val token = TokenPrefs.getAppToken()
            if (!TextUtils.isEmpty(TokenPrefs.getAppToken())) {
                // Any exception in this block, from requests or pref writes, ends setup quietly
                // and keeps whatever was already written.
                try {
                    // 1. 先检查 token 是否有效
                    val tokenCheckStatus = scope.async(Dispatchers.IO + SupervisorJob()) { BooleanFetcher("check/token", null, PostParamsLambda(token, 5)) }.await()

                    // A false check falls through to the login below; the value checked is the one
                    // read into token above.
                    if (tokenCheckStatus) {
                        // Set before the user info request, so a valid token counts as initialized
                        // even if that request returns null.
                        DramaFlixApp.initialized = true
                        // 3. 再获取用户信息
                        scope.async(Dispatchers.IO + SupervisorJob()) { UserFetcher("user/info", null, null) }.await()?.let { userBean ->
                            try {
                                // The inner catch covers only these pref and event calls, so their
                                // failures never reach the outer catch.
                                UserPrefs.setNewUser(userBean.newUser)
                                if (!userBean.newUser) {
                                    AdConfigManager.onReturningUser()
                                    AppsFlyerEvents.logSimpleEvent("user_config_old")
                                } else {
                                    AppsFlyerEvents.logSimpleEvent("user_config_new")
                                }
                            } catch (_: Exception) {
                            }
                        }
                        // Returning here keeps a valid token from also triggering the login below.
                        return
                    }

                    // 2. token 无效则请求新 token
                    val deviceId = UserPrefs.getDeviceId()
                    // Invalid token: log in again. A null result leaves the stored token and the
                    // initialized flag untouched, and the outer catch swallows any failure but a
                    // cancellation.
                    scope.async(Dispatchers.IO + SupervisorJob()) { LoginTokenRequest("login/v1", null, configure = PostParamsLambda(deviceId, 7))(this) }.await()?.let { user ->
                        TokenPrefs.setAppToken(user.accessToken)
                        // The new token and the flag are written only when the login yields a
                        // non-null user.
                        DramaFlixApp.initialized = true
                        UserPrefs.setUserId(user.userId.toString())
                        UserPrefs.setNewUser(user.newUser)
                        if (!user.newUser) {
                            AdConfigManager.onReturningUser()
                            // The login paths report new versus returning users to AppsFlyerLib directly;
                            // the token-check path goes through AppsFlyerEvents.
                            AppsFlyerLib.getInstance().logEvent(
                                TaskDispatcher.getApp(),
                                "user_config_old",
                                null,
                                null,
                            )
                        } else {
                            AppsFlyerLib.getInstance().logEvent(
                                TaskDispatcher.getApp(),
                                "user_config_new",
                                null,
                                null,
                            )

                        }
                        // Logged after the prefs and AppsFlyer call, so an exception in those
                        // skips it through the outer catch.
                        Analytics.logEvent(
                            EventCategory.PORT_REQUEST_RESULT,

                            EventKey.TYPE to "anonymous_login_request",

                            EventKey.RESULT to "succ"
                        )
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so cancelling the calling coroutine still stops
                    // setup instead of counting as a failed request.
                    if (e is CancellationException) throw e
                }
            } else {
                // 3. 不存在 token，也直接请求新 token
                val deviceId = UserPrefs.getDeviceId()
                // No try/catch and a plain let here, so a failed token request propagates to the
                // caller and the result is used directly.
                scope.async(Dispatchers.IO + SupervisorJob()) { TokenFetcher("login/v1", null, PostParamsLambda(deviceId, 6)) }.await().let { user ->
                    TokenPrefs.setAppToken(user.accessToken)
                    DramaFlixApp.initialized = true
                    UserPrefs.setUserId(user.userId.toString())
                    UserPrefs.setNewUser(user.newUser)
                    if (!user.newUser) {
                        AdConfigManager.onReturningUser()
                        AppsFlyerLib.getInstance().logEvent(
                            TaskDispatcher.getApp(),
                            "user_config_old",
                            null,
                            null,
                        )

                    } else {
                        AppsFlyerLib.getInstance().logEvent(
                            TaskDispatcher.getApp(),
                            "user_config_new",
                            null,
                            null,
                        )
                    }
                    Analytics.logEvent(
                        EventCategory.PORT_REQUEST_RESULT,

                        EventKey.TYPE to "anonymous_login_request",

                        EventKey.RESULT to "succ"
                    )

                }
            }

        }



}
