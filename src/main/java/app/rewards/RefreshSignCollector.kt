package app.rewards

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.RefreshSign
import kotlinx.coroutines.CoroutineScope

class RefreshSignCollector(
    private val tags: Array<String>,
    private val block: suspend (CoroutineScope, Any) -> Unit

) {
    // Hands every RefreshSign to block, limited to the given tags when there are any
    suspend fun CoroutineScope.collect() {
        // Runs until the subscription channel closes; every message arrives here and is filtered
        // below.
        for (message in EventBus.subscribe()) {
            val any = message.event

            // An empty tags array accepts any tag; otherwise the message tag must equal a listed
            // entry.
            val filterResult = any is RefreshSign
                    && (tags.isEmpty() || tags.contains(message.tag))

            if (filterResult) {
                block(this, message.event)
            }
        }
    }
}
