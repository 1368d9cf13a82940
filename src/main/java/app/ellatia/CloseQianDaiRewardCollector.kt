/*
 * Feeds the action each CloseQianDaiRewardEvent taken from EventBus.subscribe(), optionally
 * filtered by tag; events of other types are skipped.
 */
package app.ellatia

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.CloseQianDaiRewardEvent
import kotlinx.coroutines.CoroutineScope

class CloseQianDaiRewardCollector(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    suspend fun collect(scope: CoroutineScope) {
        for (event in EventBus.subscribe()) {
            if (event.event is CloseQianDaiRewardEvent) {
                // An empty eventNames accepts any tag; otherwise the tag must equal one entry.
                if (eventNames.isEmpty() || event.tag in eventNames) {
                    scope.action(event.event)
                }
            }
        }
    }
}
