/*
 * Builds clickable link spans for the login screen's legal text and handles their clicks, with
 * type choosing the role. A type 1 factory makes privacy policy spans, and any other factory type
 * makes user agreement spans. Handlers open WebViewActivity with title and url extras.
 */
package app.me.listeners

import android.content.Intent
import android.view.View
import app.text.ColorLinkSpan
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.me.LoginActivity
import com.tv.dramaflix.ui.me.WebViewActivity

class LoginLinkHandler(
    private val activity: LoginActivity,
    private val type: Int
) : (Any?) -> Any {
    /**
     * Each call wraps a fresh handler, so a type 1 factory yields a span whose handler has type 0.
     */
    fun newClickable(match: MatchResult): ColorLinkSpan {
        val span = when (type) {
            1 -> {
                ColorLinkSpan(LoginLinkHandler(activity, 0))
            }
            else -> {
                ColorLinkSpan(LoginLinkHandler(activity, 2))
            }
        }
        return span
    }

    /**
     * Type 0 opens the privacy policy, and every other type, including 2, opens the user
     * agreement.
     */
    fun onLinkClick(view: View) {
        when (type) {
            0 -> {
                val titlePair = "title" to activity.getString(R.string.privacy_policy)
                val urlPair = "url" to "https://docs.example/privacy-policy"
                // Each pair becomes a string extra named title or url on the intent.
                val pairs = arrayOf(titlePair, urlPair)
                activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                    pairs.forEach { putExtra(it.first, it.second) }
                })
                Unit
            }
            else -> {
                val titlePair = "title" to activity.getString(R.string.user_agreement)
                val urlPair = "url" to "https://docs.example/user-agreement"
                val pairs = arrayOf(titlePair, urlPair)
                activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                    pairs.forEach { putExtra(it.first, it.second) }
                })
                Unit
            }
        }
    }
    /**
     * Types 0 and 2 expect a View and return Unit. Every other type expects a MatchResult and
     * returns a new span.
     */
    override fun invoke(value: Any?): Any {
        return when (type) {
            0, 2 -> {
                this.onLinkClick(value as View)
            }
            else -> {
                this.newClickable(value as MatchResult)
            }
        }

    }
}
