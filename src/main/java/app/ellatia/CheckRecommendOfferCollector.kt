package app.ellatia

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.CheckRecommendOfferEvent
import kotlinx.coroutines.CoroutineScope

class CheckRecommendOfferCollector(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    /**
     * Each CheckRecommendOfferEvent runs action. An empty eventNames accepts all; otherwise
     * event.tag must be listed.
     */
    suspend fun collect(scope: CoroutineScope) {
        for (event in EventBus.subscribe()) {
            if (event.event is CheckRecommendOfferEvent) {
                if (eventNames.isEmpty() || event.tag in eventNames) {
                    scope.action(event.event)
                }
            }
        }
    }
}
