/*
 * Loops over EventBus events, passing each PlayIndexVideoEvent to onEvent cast as T; empty topics
 * accepts any tag, otherwise the tag must be in topics.
 */
package app.ellatia

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.PlayIndexVideoEvent
import kotlinx.coroutines.CoroutineScope

suspend inline fun <reified T> CoroutineScope.collectPlayIndexEvents(
    topics: Array<String> = emptyArray(),
    crossinline onEvent: suspend CoroutineScope.(T) -> Unit
) {
    for (event in EventBus.subscribe()) {
        if (event.event is PlayIndexVideoEvent) {
            if (topics.isEmpty() || topics.contains(event.tag)) {
                onEvent(event.event as T)
            }
        }
    }
}
