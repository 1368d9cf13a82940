/*
 * Listens on the shared EventBus channel and passes each PurchaseVideoEvent to the callback. An
 * empty targetEvents accepts every tag; otherwise the tag must match. collect keeps suspending
 * while the subscription yields events.
 */
package app.ellatia

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.PurchaseVideoEvent
import kotlinx.coroutines.CoroutineScope

class PurchaseEventCollector constructor(
    private val targetEvents: Array<String> = emptyArray(),
    private val onPurchaseCollected: suspend (CoroutineScope, Any?) -> Unit,
) {
    /**
     * 收集支付事件的流程
     */
    suspend fun collect(scope: CoroutineScope) {
        for (event in EventBus.channel.openSubscription()) {
            if (event.event is PurchaseVideoEvent) {
                if (targetEvents.isEmpty() || targetEvents.contains(event.tag)) {
                    onPurchaseCollected(scope, event.event)
                }
            }
        }
    }
}
