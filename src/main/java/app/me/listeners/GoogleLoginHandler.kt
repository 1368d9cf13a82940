/*
 * Exchanges a Google sign-in account for an app token. It shows loading and posts the account
 * fields to the login endpoint on the IO dispatcher. It then marks the user logged in, stores the
 * access token, posts LoginSuccessEvent and logs an analytics event. Any exception hides loading
 * and only prints the stack trace.
 */
package app.me.listeners

import android.os.Handler
import android.os.Looper
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.coroutine2.EventBus
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.tv.dramaflix.data.model.LoginSuccessEvent
import com.tv.dramaflix.ui.me.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.googleLogin(activity: LoginActivity, account: GoogleSignInAccount){
    try {
        activity.showLoading(true)

        // With SupervisorJob as the parent, a failed request surfaces through await into the catch
        // below instead of cancelling the caller's scope.
        val deferred = async(Dispatchers.IO + SupervisorJob()) {
            tokenRequest(
                "tripartite/login",
                null
            ) {
                // The Google account's fields (LambdaDispatcher kind 8); the type is always "2".
                json(
                    "avatar" to account.photoUrl.toString(),
                    "email" to account.email,
                    "token" to account.idToken,
                    "type" to "2",
                    "userName" to account.displayName,
                    "uuid" to account.id
                )
            }
        }

        val loginResult = deferred.await()

        UserPrefs.userPrefs.edit().putBoolean("sp_is_login", true).apply()
        TokenPrefs.setAppToken(loginResult.accessToken)
        EventBus.post(LoginSuccessEvent(false))
        // 登录成功事件
        Analytics.logEvent(EventCategory.GOOGLE_LOGIN, EventKey.RESULT to "success")

        // Loading stays visible for 1000 ms before the activity finishes.
        Handler(Looper.getMainLooper()).postDelayed({
            activity.showLoading(false)
            activity.finish()
        }, 1000)

    } catch (e: Exception) {
        activity.showLoading(false)
        e.printStackTrace()
    }
}
