/*
 * Runs queued tasks from the worker state's channel through its stored action until the shared
 * counter reaches zero, and expects that counter to be positive at start.
 */
package app.coroutine

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import worker.WorkerState

@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.counterCoroutine(actionBusWork:WorkerState) = also{ check((actionBusWork.counter as AtomicInteger).get() > 0) }.run {
    while (true) {
        (actionBusWork.scope as CoroutineScope).coroutineContext.ensureActive()
        val nextAction = actionBusWork.nextAction as suspend (Any?) -> Unit
        val task = (actionBusWork.channel as Channel<Any?>).receive()
        nextAction(task)
        // Each task processed decrements the counter; starting at 2, two tasks end the loop.
        if ((actionBusWork.counter as AtomicInteger).decrementAndGet() == 0) break
    }
}
