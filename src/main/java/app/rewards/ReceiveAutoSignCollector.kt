package app.rewards

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.ReceiveAutoSignExtraEvent
import kotlinx.coroutines.CoroutineScope

class ReceiveAutoSignCollector(
    private val tags: Array<String>,
    private val block: suspend (CoroutineScope, Any) -> Unit

) {
    // Hands every ReceiveAutoSignExtraEvent to block, limited to the given tags when there are any
    suspend fun CoroutineScope.collect() {
        // Runs until the subscription channel closes; all bus messages arrive here, not only
        // matching ones.
        for (message in EventBus.subscribe()) {
            val any = message.event

            // An empty tags array accepts any tag; otherwise the message tag must match one listed
            // entry.
            val filterResult = any is ReceiveAutoSignExtraEvent
                    && (tags.isEmpty() || tags.contains(message.tag))

            if (filterResult) {
                block(this, message.event)
            }
        }
    }
}
