/*
 * A no-argument action whose meaning depends on kind. Kind 0 adds an observer to the lifecycle of
 * the target LifecycleOwner, built from the Lifecycle.Event in state and the AutoCloseScope in
 * extra. Any other kind switches the target StateLayout to the Status in state: it hides the view
 * of the current status, shows or adds the new view, and gives EMPTY and ERROR views throttled
 * click listeners. It then records the new status. Any exception during a switch is logged, not
 * rethrown.
 */
package app.scope

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callback.SwitchCallback
import com.drake.net.scope.`AndroidScope$1$1`
import com.drake.statelayout.StateLayout
import java.util.concurrent.TimeUnit
import state.Status
import state.StatusInfo
import state.ThrottleClickListener

class LifecycleOrStateAction(
    val target: Any?,
    val state: Enum<*>?,
    val extra: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A null target leaves lifecycle null, so nothing is observed; a non-null target
                // that is not a LifecycleOwner throws ClassCastException.
                val lifecycle = (target as LifecycleOwner?)?.lifecycle
                lifecycle?.addObserver(`AndroidScope$1$1`(state as Lifecycle.Event, extra as AutoCloseScope))
            }
            else -> {
                val stateLayout = target as StateLayout
                val status = state as Status
                try {
                    val view = StateLayout.f(stateLayout, status, extra)

                    // Only the entry for the current status is hidden, and the new status is
                    // filtered out first, so showing the same status again keeps its view visible.
                    val hidden = stateLayout.b.filterKeys { it != status }
                    hidden.forEach { (key, holder) ->
                        if (key == stateLayout.status) (holder as StatusInfo).view.visibility = View.GONE
                    }

                    // A view that is already a child is made visible, not added again.
                    val contains = stateLayout.indexOfChild(view) != -1
                    if (contains) view.visibility = View.VISIBLE
                    else stateLayout.addView(view)

                    if (status == Status.EMPTY || status == Status.ERROR) {
                        val idArray = StateLayout.e(stateLayout)
                        if (idArray != null) for (id in idArray) {
                            view.findViewById<View?>(id)?.setOnClickListener(
                                ThrottleClickListener(
                                    stateLayout.clickThrottle,
                                    TimeUnit.MILLISECONDS,
                                    SwitchCallback(stateLayout, 5)
                                )
                            )
                        }
                    }
                    // Only ordinals 0 to 3 invoke anything.
                    when (status.ordinal) {
                        0 -> StateLayout.d(stateLayout)?.invoke(view, extra)
                        1 -> StateLayout.b(stateLayout)?.invoke(view, extra)
                        2 -> StateLayout.c(stateLayout)?.invoke(view, extra)
                        3 -> StateLayout.a(stateLayout)?.invoke(view, extra)
                    }

                    // Any exception earlier in the switch skips this line, so the old status stays
                    // recorded.
                    stateLayout.f = status
                } catch (e: Exception) {
                    Log.e(stateLayout::class.java.simpleName, "", e)
                }
            }
        }
    }
}
