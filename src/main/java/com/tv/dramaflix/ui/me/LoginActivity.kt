/*
 * Sign-in screen. initView fills the reward text, wires the back and Google buttons to
 * LoginClickListener, and turns the privacy policy and user agreement phrases into clickable
 * links. initData builds the GoogleSignInClient. onActivityResult takes the sign-in result for
 * request code 9001 and, on success, runs googleLogin with the account inside scopeNetLife.
 */
package com.tv.dramaflix.ui.me

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.tv.dramaflix.R
import com.tv.dramaflix.databinding.ActivityLoginBinding
import com.tv.dramaflix.ui.base.BaseActivity
import com.drake.net.utils.scopeNetLife
import app.me.listeners.googleLogin
import app.me.listeners.LoginClickListener
import app.me.listeners.LoginLinkHandler
import app.log.Logger
import app.prefs.UserPrefs

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * Set only in initData, which BaseActivity.onCreate calls after initView; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    override fun createBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun initView() {
        /**
         * 登录奖励, 多少个
         */
        getString(R.string.first_login_get_50_bonus, UserPrefs.userPrefs.getInt("sp_facebook_login_reward_coin", 50).toString()).run {
            binding.tvFacebookLoginRewardCoins.text = this
        }
        binding.run {
            ivBack.run {
                setOnClickListener(
                    LoginClickListener(this@LoginActivity, 0)
                )
            }
            googleBg.run {
                setOnClickListener(
                    LoginClickListener(this@LoginActivity, 1)
                )
            }
        }

        // Without LinkMovementMethod the TextView does not deliver taps to the clickable spans.
        binding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        val text: CharSequence = getString(R.string.by_continuing_you_agree_to_the_user_agreement_and_privacy_policy)

        var spannableStringBuilder = linkSpan(text, getString(R.string.privacy_policy), LoginLinkHandler(this, 1))
        // The builder returned by the first call is reused here, so the privacy-policy span stays
        // and both links share one text.
        spannableStringBuilder = linkSpan(spannableStringBuilder, getString(R.string.user_agreement), LoginLinkHandler(this, 3))
        binding.tvPrivacyPolicy.text = spannableStringBuilder
    }

    /** Puts the link span of [handler] on the first [word] in [text]. */
    private fun linkSpan(text: CharSequence, word: String, handler: LoginLinkHandler): SpannableStringBuilder {
        val builder = text as? SpannableStringBuilder ?: SpannableStringBuilder(text)
        // Regex.escape makes the word match literally. Only the first match is linked, and if a
        // translation lacks the word, no span is added. The range end is inclusive, so a match at
        // 20..33 becomes span 20 to 34.
        Regex(Regex.escape(word)).find(builder)?.let {
            builder.setSpan(handler.newClickable(it), it.range.first, it.range.last + 1, 0)
        }
        return builder
    }

    override fun initObserver() {
    }

    override fun initData() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9001) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            val exception = task.exception as ApiException?
            if (task.isSuccessful) {
                try {
                    val account: GoogleSignInAccount = task.getResult(ApiException::class.java)!!
                    // scopeNetLife ties the googleLogin coroutine to this activity's lifecycle.
                    scopeNetLife { googleLogin(this@LoginActivity, account) }
                } catch (e: ApiException) {
                }
            } else {
                exception?.statusCode
                // A failed sign-in is only logged; the screen stays as it is.
                Logger.log(exception.toString())
            }
        }
    }
}
