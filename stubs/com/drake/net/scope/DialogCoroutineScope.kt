// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net.scope

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** NetCoroutineScope bound to [activity] that shows [dialog] while a block runs and dismisses it at the end. */
class DialogCoroutineScope(
    val activity: FragmentActivity,
    val dialog: Dialog? = null,
    val cancelable: Boolean? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : NetCoroutineScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher) {

    override fun onStart() {
        val dialog = dialog ?: return
        activity.runOnUiThread {
            if (cancelable == false) dialog.setCancelable(false)
            if (!activity.isFinishing && !dialog.isShowing) dialog.show()
        }
    }

    override fun onFinally(e: Throwable?) {
        super.onFinally(e)
        val dialog = dialog ?: return
        activity.runOnUiThread { if (dialog.isShowing) dialog.dismiss() }
    }
}
