package app.home

import android.content.DialogInterface
import app.dispatch.TaskDispatcher

/** Dismiss listener of the app's popups; mode 2 is RewardCoinsDialog, whose close refreshes the coins. */
class PopupDismissListener(private val target: Any, private val mode: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (mode) {
            2 -> TaskDispatcher.postDelayedAction()
            else -> Unit
        }
    }
}
