// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/me/listeners/GoogleLoginHandler.kt, first commit lines 6-8 ----
import app.analytics.event.EventCategory
import app.analytics.event.EventKey
import app.common.ActivityRunnable
// ---- src/main/java/app/me/listeners/GoogleLoginHandler.kt, first commit lines 10-11 ----
import app.me.LoginRequestBlock
import app.net.request.RequestDeferred
// ---- src/main/java/app/me/listeners/GoogleLoginHandler.kt, first commit lines 28-28 ----
        val deferred = RequestDeferred(async(Dispatchers.IO + SupervisorJob()) {
// ---- src/main/java/app/me/listeners/GoogleLoginHandler.kt, first commit lines 31-32 ----
                null,
                LoginRequestBlock(account, 8)
// ---- src/main/java/app/me/listeners/GoogleLoginHandler.kt, first commit lines 34-34 ----
        })
// ---- src/main/java/app/me/listeners/GoogleLoginHandler.kt, first commit lines 38-41 ----
        // The prefs are created lazily the first time a login needs them.
        if (UserPrefs.prefs == null) {
            UserPrefs.prefs = UserPrefs.createPrefs()
        }
// ---- src/main/java/app/me/listeners/GoogleLoginHandler.kt, first commit lines 44-45 ----
        UserPrefs.prefs!!.edit().putBoolean("sp_is_login", true).apply()
        TokenPrefs.appToken = loginResult.accessToken
// ---- src/main/java/app/me/listeners/GoogleLoginHandler.kt, first commit lines 51-51 ----
        Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(activity, 22), 1000)
