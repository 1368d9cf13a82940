// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/events/KeyEventHelper.kt, first commit lines 3-10 ----
import analytics.EventKey
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.work.u_2
// ---- src/main/java/app/events/KeyEventHelper.kt, first commit lines 12-15 ----
import java.lang.reflect.Field
import java.lang.reflect.Method
import keydispatch.SuperKeyDispatcher
import tuples.Pair
// ---- src/main/java/app/events/KeyEventHelper.kt, first commit lines 18-28 ----

    @JvmField
    val sharedTracker = TaskDispatcher(13)
    @JvmField
    val sharedWorker = u_2(14)

    // The action bar's onMenuKeyEvent method is looked up by reflection only once
    @JvmField
    var menuLookupDone = false
    /**
     * Stays null after a failed lookup, and the action-bar step is then skipped for all later
     * events.
     */
    @JvmField
    var onMenuKeyEventMethod: Method? = null
// ---- src/main/java/app/events/KeyEventHelper.kt, first commit lines 64-84 ----

    // The dialog's private key listener field is looked up by reflection only once
    @JvmField
    var onKeyListenerLookedUp = false
    /**
     * Null when the field was not found; dialog key listeners are then not consulted.
     */
    @JvmField
    var onKeyListenerField: Field? = null

    /**
     * Returns whether the key event was consumed. A null delegate gives false at once, and from
     * API 28 the delegate alone decides; below that, the route depends on whether the callback is
     * an Activity, a Dialog or neither, and each route tries its handlers in order, stopping at
     * the first that returns true.
     */
    @JvmStatic
    fun dispatchKeyEvent(
        delegate: SuperKeyDispatcher?,
        decorView: View?,
        context: Window.Callback?,
        event: KeyEvent
    ): Boolean {
        if (delegate == null) return false
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return delegate.superDispatchKeyEvent(event)
// ---- src/main/java/app/events/KeyEventHelper.kt, first commit lines 86-198 ----
        // Before API 28 the key event is dispatched through the activity or dialog by hand
        if (context is Activity) {
            val activity: Activity = context
            // The activity hears of the interaction before any handler runs, even if no handler
            // then consumes the key.
            activity.onUserInteraction()
            val window = activity.window
            if (window.hasFeature(8)) {
                val actionBar = activity.actionBar
                if (event.keyCode == 82 && actionBar != null) {
                    // Gives true only when the reflected method exists and returns true; a missing
                    // method, an access or invocation failure, or a null return all give null, and
                    // dispatch carries on.
                    val handled: Boolean? = run {
                        if (!menuLookupDone) {
                            try {
                                val m = actionBar::class.java.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java
                                )
                                onMenuKeyEventMethod = m
                            } catch (e: NoSuchMethodException) {
                            }
                            // Set even after NoSuchMethodException, so a missing method leaves
                            // onMenuKeyEventMethod null from then on.
                            menuLookupDone = true
                        }
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                val r = method.invoke(actionBar, event)
                                r as Boolean?
                            } catch (e: IllegalAccessException) {
                                null
                            } catch (e: java.lang.reflect.InvocationTargetException) {
                                null
                            }
                        } else null
                    }
                    if (handled == true) return true
                    // An unclaimed key follows the usual order: window, then the decor view's
                    // unhandled-key hook, then KeyEvent.dispatch with the activity as callback.
                    if (window.superDispatchKeyEvent(event)) return true
                    return androidx.core.view.ViewCompat.dispatchUnhandledKeyEventBeforeCallback(
                        window.decorView,
                        event
                    ) || event.dispatch(
                        activity,
                        window.decorView?.keyDispatcherState,
                        activity
                    )
                }
            }
            // KeyEvent.dispatch runs last, so the activity's own key callbacks only see keys that
            // the window and the unhandled-key hook left unconsumed.
            if (window.superDispatchKeyEvent(event)) return true
            return androidx.core.view.ViewCompat.dispatchUnhandledKeyEventBeforeCallback(
                window.decorView,
                event
            ) || event.dispatch(
                activity,
                window.decorView?.keyDispatcherState,
                activity
            )
        }
        if (context is Dialog) {
            val dialog: Dialog = context

            if (!onKeyListenerLookedUp) {
                try {
                    val f = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    f.isAccessible = true
                    onKeyListenerField = f
                } catch (e: NoSuchFieldException) {
                }
                // Set even after NoSuchFieldException, so onKeyListenerField stays null from then
                // on and the lookup is not retried for later dialogs.
                onKeyListenerLookedUp = true
            }

            val listener = if (onKeyListenerField != null) {
                try {
                    onKeyListenerField!!.get(dialog) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                    null
                }
            } else null

            // A listener returning true ends dispatch before the dialog's window sees the key.
            if (listener != null && listener.onKey(dialog, event.keyCode, event)) return true

            // dialog.window!! throws if the dialog has no window.
            if (dialog.window!!.superDispatchKeyEvent(event)) return true

            return androidx.core.view.ViewCompat.dispatchUnhandledKeyEventBeforeCallback(
                dialog.window!!.decorView,
                event
            ) || event.dispatch(
                dialog,
                dialog.window!!.decorView?.keyDispatcherState,
                dialog
            )
        }
        // Neither an Activity nor a Dialog: the decor view's unhandled-key hook gets the event
        // first, and the delegate runs when the hook returns false or decorView is null.
        if (decorView?.let {
                androidx.core.view.ViewCompat.dispatchUnhandledKeyEventBeforeCallback(
                    it,
                    event
                )
            } == true) return true
        return delegate.superDispatchKeyEvent(event)
    }
}
