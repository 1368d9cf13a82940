package app.ellatia

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.UnlockTipsEvent
import kotlinx.coroutines.CoroutineScope

class UnlockTipsCollector(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    /**
     * Handles UnlockTipsEvent items only. An empty eventNames passes all; otherwise event.tag must
     * appear in it.
     */
    suspend fun collect(scope: CoroutineScope) {
        for (event in EventBus.subscribe()) {
            if (event.event is UnlockTipsEvent) {
                if (eventNames.isEmpty() || event.tag in eventNames) {
                    scope.action(event.event)
                }
            }
        }
    }
}
