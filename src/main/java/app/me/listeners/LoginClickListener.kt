/*
 * A single click listener for the login screen whose type picks the action: type 0 closes the
 * activity, and any other type logs a click event and starts Google sign-in.
 */
package app.me.listeners

import android.view.View
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import com.tv.dramaflix.ui.me.LoginActivity

class LoginClickListener(
    private val activity: LoginActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (type) {
            0 -> {
                activity.finish()
                Unit
            }
            else -> {
                // 添加统计事件
                Analytics.logEvent(EventCategory.LOGIN_PAGE_ACTION, EventKey.ACTION to "click_gp")
                val intent = activity.googleSignInClient.signInIntent
                // The result comes back to the activity under request code 9001.
                activity.startActivityForResult(intent, 9001)
                Unit
            }
        }
    }

}
