/*
 * Shows a centred network error popup over the splash screen. Its Try Again button runs the splash
 * navigation action, if one was given, and then closes the popup.
 */
package com.tv.dramaflix.ui.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.splash.SplashActivity
import razerdp.basepopup.BasePopupWindow
import app.config.SplashNavigationAction

class NetworkErrorPop(activity: SplashActivity, splashAction: SplashNavigationAction?) : BasePopupWindow(activity) {

    /**
     * Kept as a plain function so it can be invoked directly; with a null action the button only
     * dismisses.
     */
    private val action: (() -> Unit)? = splashAction
    private val context: Context = activity

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        contentView = createPopupById(R.layout.pop_network_error)
        // Outside taps do not close the popup, so the button is the way out in this class.
        setOutSideDismiss(false)
        popupGravity = Gravity.CENTER
    }

    override fun onViewCreated(view: View) {
        findViewById<View>(R.id.btnTryAgain).setOnClickListener {
            action?.invoke()
            dismiss()
        }
    }
}
