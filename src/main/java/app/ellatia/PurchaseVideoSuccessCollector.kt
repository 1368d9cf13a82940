package app.ellatia

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.PurchaseVideoSuccess
import kotlinx.coroutines.CoroutineScope

class PurchaseVideoSuccessCollector(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    /**
     * Runs action for each PurchaseVideoSuccess. Empty eventNames means no filtering; otherwise
     * event.tag must be listed.
     */
    suspend fun collect(scope: CoroutineScope) {
        for (event in EventBus.subscribe()) {
            if (event.event is PurchaseVideoSuccess) {
                if (eventNames.isEmpty() || event.tag in eventNames) {
                    scope.action(event.event)
                }
            }
        }
    }
}
