/*
 * Keeps looping over EventBus.subscribe() and runs block for each PurchaseVideoEvent whose tag is
 * in actions, or for all of them when actions is empty.
 */
package app.playback.flow

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.PurchaseVideoEvent
import kotlinx.coroutines.CoroutineScope

/**
 * 监听[PurchaseVideoEvent]
 * [actions] 为空时接收所有
 */
suspend fun CoroutineScope.purchaseEventFilter(
    actions: Array<String>,
    block: suspend CoroutineScope.(event: Any?) -> Unit
) {
    for (it in EventBus.subscribe()) {
        if (it.event is PurchaseVideoEvent && (actions.isEmpty() || actions.contains(it.tag)))
            block(it.event)
    }
}
