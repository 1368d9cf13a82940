/*
 * Handles clicks on the settings screen, and the constructor's type picks the action. 0 toggles
 * auto-unlock, 1 closes the screen, and 2 and 3 open WebViewActivity with a title and a URL. Any
 * other value shows a logout dialog. It reads and writes the activity's binding directly.
 */
package app.me.listeners

import android.content.Intent
import android.view.View
import app.home.LogOutDialog
import app.prefs.UserPrefs
import com.tv.dramaflix.ui.me.SettingActivity
import com.tv.dramaflix.ui.me.WebViewActivity

class SettingClickListener(
    private val activity: SettingActivity,
    private val type: Int
) : View.OnClickListener  {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The selected state of ivAuto decides the direction, and it is flipped together
                // with the stored pref so the two stay in step.
                if (activity.binding.ivAuto.isSelected) {
                    activity.binding.ivAuto.isSelected = false
                    UserPrefs.setAutoUnlockShortPlay(false)
                } else {
                    activity.binding.ivAuto.isSelected = true
                    UserPrefs.setAutoUnlockShortPlay(true)
                }
            }
            1 -> activity.finish()
            2 -> {
                val url = "https://docs.example/terms-of-service"
                val title = "Terms of Service"
                val pair1 = Pair("title", title)
                val pair2 = Pair("url", url)
                val intent = Intent(activity, WebViewActivity::class.java)
                val pairs = arrayOf(pair1, pair2)
                // The keys "title" and "url" are what the web view screen is launched with.
                pairs.forEach { intent.putExtra(it.first, it.second) }
                activity.startActivity(intent)
            }
            3 -> {
                val url = "https://docs.example/privacy-policy"
                val pair1 = Pair("title", "Privacy Policy")
                val pair2 = Pair("url", url)
                val intent = Intent(activity, WebViewActivity::class.java)
                val pairs = arrayOf(pair1, pair2)
                pairs.forEach { intent.putExtra(it.first, it.second) }
                activity.startActivity(intent)
            }
            else -> {
                // Catch-all for any type other than 0 to 3, such as 4. The activity finishes only
                // when the dialog invokes its callback.
                LogOutDialog(activity) { activity.finish() }.show()
            }
        }
    }
}
