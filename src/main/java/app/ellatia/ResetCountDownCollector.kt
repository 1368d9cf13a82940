/*
 * Waits on its own EventBus subscription and, for each ResetVideoDetailCountDownEvent whose tag
 * passes the filter, calls the block with the given scope as receiver.
 */
package app.ellatia

import com.tv.dramaflix.data.model.ResetVideoDetailCountDownEvent
import app.coroutine2.EventBus
import kotlinx.coroutines.CoroutineScope

class ResetCountDownCollector(
    private val eventNames: Array<String>,
    private val block: suspend CoroutineScope.(Any?) -> Unit
) {
   internal suspend fun collect(scope: CoroutineScope){
        val channel = EventBus.channel.openSubscription()
        for (message in channel) {
            if (message.event is ResetVideoDetailCountDownEvent) {
                // An empty eventNames array accepts any tag.
                if (eventNames.isEmpty() || eventNames.contains(message.tag)) {
                    block.invoke(scope, message.event)
                }
            }
        }
    }
}
