package app.ellatia

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.VideoPlayControlEvent
import kotlinx.coroutines.CoroutineScope

class VideoPlayControlCollector(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    /**
     * Each VideoPlayControlEvent runs action in turn. An empty eventNames accepts all; otherwise
     * event.tag must match.
     */
    suspend fun collect(scope: CoroutineScope) {
        for (event in EventBus.subscribe()) {
            if (event.event is VideoPlayControlEvent) {
                if (eventNames.isEmpty() || event.tag in eventNames) {
                    scope.action(event.event)
                }
            }
        }
    }
}
