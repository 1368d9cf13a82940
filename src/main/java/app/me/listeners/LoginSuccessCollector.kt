package app.me.listeners

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.FeedbackDotEvent
import com.tv.dramaflix.data.model.LoginSuccessEvent
import kotlinx.coroutines.CoroutineScope

/** Collects LoginSuccessEvent (any tag when [tag] is empty) until cancelled. */
suspend fun CoroutineScope.collectLoginSuccess(
    tag: Array<String>,
    onResult: suspend CoroutineScope.(LoginSuccessEvent) -> Unit
) {
    for (event in EventBus.channel.openSubscription()) {
        val payload = event.event
        if (payload is LoginSuccessEvent && (tag.isEmpty() || tag.contains(event.tag))) onResult(payload)
    }
}

/** Collects FeedbackDotEvent (the feedback list's unread state) until cancelled. */
suspend fun CoroutineScope.collectFeedbackDot(
    tag: Array<String>,
    onResult: suspend CoroutineScope.(FeedbackDotEvent) -> Unit
) {
    for (event in EventBus.channel.openSubscription()) {
        val payload = event.event
        if (payload is FeedbackDotEvent && (tag.isEmpty() || tag.contains(event.tag))) onResult(payload)
    }
}
