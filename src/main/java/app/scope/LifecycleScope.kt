package app.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callback.SwitchCallback
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 尝试依附 [lifeEvent] 在 [owner] 关联的 [Lifecycle],
 * 若 [owner] 为 null 则停止操作
 */
open class LifecycleScope(
    owner: LifecycleOwner?, lifeEvent: Lifecycle.Event, dispatcher: CoroutineDispatcher,
) : AutoCloseScope(owner, lifeEvent, dispatcher) {

    /**
     * 不依附任何 [LifecycleOwner]
     */
    constructor(dispatcher: CoroutineDispatcher) : this(null, Lifecycle.Event.ON_DESTROY, dispatcher)

    /**
     * start runs inside each new coroutine before block. The completion callback fires on normal
     * finish, failure or cancellation alike.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        launch(EmptyCoroutineContext) {
            start()
            block()
        }.invokeOnCompletion(SwitchCallback(this, 4))
    }

    /**
     * Called when a coroutine starts
     */
    open fun start() {
    }
}
