package app.rewards

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.UpdateCoinsEvent
import kotlinx.coroutines.CoroutineScope

class UpdateCoinsCollector(
    private val tags: Array<String>,
    private val block: suspend (CoroutineScope, Any) -> Unit

) {
    // Hands every UpdateCoinsEvent to block, limited to the given tags when there are any
    suspend fun CoroutineScope.collect() {
        // Runs until the subscription channel closes; each subscriber sees every posted message
        // and must filter it.
        for (message in EventBus.subscribe()) {
            val any = message.event

            // An empty tags array accepts any tag; otherwise the message tag must equal one listed
            // entry.
            val filterResult = any is UpdateCoinsEvent
                    && (tags.isEmpty() || tags.contains(message.tag))

            if (filterResult) {
                block(this, message.event)
            }
        }
    }
}
