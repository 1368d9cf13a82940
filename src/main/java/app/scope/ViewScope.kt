/*
 * LifecycleScope that starts with no owner and then observes the lifecycle of the view tree owner
 * found from view.
 */
package app.scope

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.drake.net.scope.`ViewCoroutineScope$1`
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 尝试依附控件 [view] 所在的 [androidx.lifecycle.LifecycleOwner]
 */
class ViewScope(
    val view: View,
    dispatcher: CoroutineDispatcher,
) : LifecycleScope(dispatcher) {

    init {
        // Nothing is observed when the view has no view tree lifecycle owner.
        view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(`ViewCoroutineScope$1`(this))
    }
}
