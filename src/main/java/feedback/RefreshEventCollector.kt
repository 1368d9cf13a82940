/*
 * Suspends, reading every EventBus message, and passes each RefreshFeedBackEvent to handler,
 * optionally only those whose tag is in filterIds.
 */
package feedback

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.RefreshFeedBackEvent
import kotlinx.coroutines.CoroutineScope

class RefreshEventCollector(vararg val filterIds: String, val handler: suspend (scope: CoroutineScope, event: Any) -> Unit) {

    suspend fun collect(scope: CoroutineScope) {
        for (bus in EventBus.channel.openSubscription()) {
            val event = bus.event
            if (event is RefreshFeedBackEvent) {
                // With no ids every tag passes; otherwise a tag that is not listed is skipped.
                if (filterIds.isNotEmpty() && filterIds.indexOf(bus.tag) == -1) {
                    continue
                }
                handler(scope, event)
            }
        }
    }
}
