package app.ellatia

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.VideoPlayControlListEvent
import kotlinx.coroutines.CoroutineScope

suspend inline fun <reified T> CoroutineScope.collectVideoPlayControlListEvents(
    topics: Array<String> = emptyArray(),
    crossinline onEvent: suspend CoroutineScope.(T) -> Unit
) {
    // Suspends while the subscription yields events and returns only when it ends.
    for (event in EventBus.subscribe()) {
        if (event.event is VideoPlayControlListEvent) {
            // An empty topics array accepts every key. The reified cast throws if T does not
            // match.
            if (topics.isEmpty() || topics.contains(event.tag)) {
                onEvent(event.event as T)
            }
        }
    }
}
