// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/tv/dramaflix/ui/me/LoginActivity.kt, first commit lines 4-4 ----
import com.bumptech.glide.c_2
// ---- src/main/java/com/tv/dramaflix/ui/me/LoginActivity.kt, first commit lines 14-15 ----
import coroutine.CoroutineLauncher
import app.me.listeners.GoogleLoginHandler
// ---- src/main/java/com/tv/dramaflix/ui/me/LoginActivity.kt, first commit lines 18-20 ----
import logging.Logger
import login.LoginViewModel
import me.CoroutineUtils
// ---- src/main/java/com/tv/dramaflix/ui/me/LoginActivity.kt, first commit lines 22-22 ----
import text.ClickableLinkMovement
// ---- src/main/java/com/tv/dramaflix/ui/me/LoginActivity.kt, first commit lines 25-26 ----
    private val TAG = LoginViewModel::class.simpleName

// ---- src/main/java/com/tv/dramaflix/ui/me/LoginActivity.kt, first commit lines 32-33 ----
        CoroutineUtils.getMicroTime(this, 0, null)

// ---- src/main/java/com/tv/dramaflix/ui/me/LoginActivity.kt, first commit lines 56-56 ----
        binding.tvPrivacyPolicy.movementMethod = ClickableLinkMovement.instance
// ---- src/main/java/com/tv/dramaflix/ui/me/LoginActivity.kt, first commit lines 61-62 ----
        var spannableStringBuilder = c_2.G(text, getString(R.string.privacy_policy), LoginLinkHandler(this, 1))
        spannableStringBuilder = c_2.G(spannableStringBuilder, getString(R.string.user_agreement), LoginLinkHandler(this, 3))
// ---- src/main/java/com/tv/dramaflix/ui/me/LoginActivity.kt, first commit lines 72-72 ----
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
// ---- src/main/java/com/tv/dramaflix/ui/me/LoginActivity.kt, first commit lines 91-93 ----
                    CoroutineLauncher.launchInLifecycle(
                        this, GoogleLoginHandler(this, account, null)
                    )
