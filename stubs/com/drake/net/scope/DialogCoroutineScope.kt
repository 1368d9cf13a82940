// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net.scope

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher

/** Network scope cancelled when [activity] is destroyed. The app passes no dialog, so none is shown. */
class DialogCoroutineScope(
    activity: FragmentActivity,
    dialog: Dialog?,
    cancelable: Boolean?,
    dispatcher: CoroutineDispatcher
) : AndroidScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher)
