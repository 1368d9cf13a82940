package app.ellatia

import com.tv.dramaflix.data.model.VideoPlayControlEvent
import kotlinx.coroutines.CoroutineScope

class VideoPlayControlCollector2(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    /**
     * Each VideoPlayControlEvent runs action in turn. An empty eventNames accepts all; otherwise
     * event.b must match.
     */
    suspend fun collect(scope: CoroutineScope) {
        for (event in s5.c_2.a.S()) {
            if (event.a is VideoPlayControlEvent) {
                if (eventNames.isEmpty() || event.b in eventNames) {
                    scope.action(event.a)
                }
            }
        }
    }
}
