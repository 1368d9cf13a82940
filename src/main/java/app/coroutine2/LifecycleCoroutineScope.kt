/*
 * Gives a coroutine scope on the immediate main dispatcher with a supervisor job, so one failing
 * child leaves its siblings running. The secondary constructor cancels all children each time the
 * owner's lifecycle reaches the given event. The scope itself stays active, so later launches
 * still run.
 */
package app.coroutine2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

class LifecycleCoroutineScope() : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()

    constructor(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event) : this() {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == lifeEvent) {
                coroutineContext.cancelChildren()
            }
        })
    }
}
