/*
 * Shows a login notice popup and logs that it was shown. The login button and the close icon both
 * use LoginPopClickListener, with 0 and 1 as their second arguments. One second after the view is
 * created, an ActionRunnable is posted to the main thread.
 */
package com.tv.dramaflix.ui.pop

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tv.dramaflix.R
import app.dispatch2.ActionRunnable
import app.analytics.EventCategory
import app.analytics.EventKey
import app.home.LoginPopClickListener
import razerdp.basepopup.BasePopupWindow
import app.analytics.Analytics

class LoginNoticePop(context: Context) : BasePopupWindow(context) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        contentView = createPopupById(R.layout.dialog_notice_login)
    }

    override fun onViewCreated(view: View) {
        Analytics.logEvent(EventCategory.POPUP_SHOW, EventKey.SHOW to "facebook_login_notice")
        view.findViewById<TextView>(R.id.btnLogin)!!.setOnClickListener(LoginPopClickListener(this, 0))
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(LoginPopClickListener(this, 1))
        // The handler is bound to the main looper, so the runnable runs on the UI thread after the
        // 1000 ms delay.
        val handler = Handler(Looper.getMainLooper())
        val listener = ActionRunnable(20)
        handler.postDelayed(listener, 1000L)
    }
}
