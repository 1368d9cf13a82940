/*
 * Opens a fresh EventBus subscription and passes each FeedbackDotEvent to onResult when its tag
 * passes the filter.
 */
package app.me.listeners

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.FeedbackDotEvent
import kotlinx.coroutines.CoroutineScope

/** Collects FeedbackDotEvent (the feedback list's unread state) until cancelled. */
suspend fun CoroutineScope.collectFeedbackDot(
    tag: Array<String>,
    onResult: suspend CoroutineScope.(FeedbackDotEvent) -> Unit
) {
    for (event in EventBus.channel.openSubscription()) {
        val payload = event.event
        // An empty tag array accepts every tag; otherwise the event's tag must be listed.
        if (payload is FeedbackDotEvent && (tag.isEmpty() || tag.contains(event.tag))) onResult(payload)
    }
}
