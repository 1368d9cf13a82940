package app.ellatia

import com.tv.dramaflix.data.model.CheckRecommendOfferEvent
import kotlinx.coroutines.CoroutineScope

class CheckRecommendOfferCollector(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    /**
     * Each CheckRecommendOfferEvent runs action. An empty eventNames accepts all; otherwise
     * event.b must be listed.
     */
    suspend fun collect(scope: CoroutineScope) {
        for (event in s5.c_2.a.S()) {
            if (event.a is CheckRecommendOfferEvent) {
                if (eventNames.isEmpty() || event.b in eventNames) {
                    scope.action(event.a)
                }
            }
        }
    }
}
