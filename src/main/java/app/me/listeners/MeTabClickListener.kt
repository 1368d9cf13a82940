/*
 * Turns a Me-tab button code into navigation: most codes start an activity chosen by class, while
 * one code switches the main tab through EventBus.
 */
package app.me.listeners

import com.tv.dramaflix.ui.me.myVideoRecord.MyReelsActivity
import android.content.Intent
import android.view.View
import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.ChangeMainTab
import com.tv.dramaflix.ui.me.CoinsRecordActivity
import com.tv.dramaflix.ui.me.LanguageActivity
import com.tv.dramaflix.ui.me.LoginActivity
import com.tv.dramaflix.ui.me.SettingActivity
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity

/**
 * The Me tab's buttons by code: 0 sign in, 1 wallet (the rewards tab), 2 coin history, 3 language,
 * 4 My Reels, 5 feedback, 6 settings, 7 the login-bonus banner (sign in).
 */
class MeTabClickListener(private val fragment: MeFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.requireContext()
        // Any code not matched here, 6 included, opens settings.
        val target = when (code) {
            0, 7 -> LoginActivity::class.java
            1 -> {
                // Index 2 is sent as an event to the main screen, and the early return skips
                // startActivity because no activity is opened.
                EventBus.post(ChangeMainTab(2))
                return
            }
            2 -> CoinsRecordActivity::class.java
            3 -> LanguageActivity::class.java
            // My Reels starts its own intent and returns, so the shared startActivity below is
            // skipped.
            4 -> return context.startActivity(Intent(context, MyReelsActivity::class.java))
            5 -> FeedbackSubmitListActivity::class.java
            else -> SettingActivity::class.java
        }
        context.startActivity(Intent(context, target))
    }
}
