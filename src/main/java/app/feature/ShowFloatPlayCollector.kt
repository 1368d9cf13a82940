/*
 * Reads messages from EventBus.subscribe(), skips events that are not ShowFloatPlay, and passes
 * the rest with scope to action when the tag filter matches.
 */
package app.feature

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.ShowFloatPlay
import kotlinx.coroutines.CoroutineScope

suspend fun collectShowFloatPlay(scope: CoroutineScope, tags: Array<String>, action: suspend (CoroutineScope, Any?) -> Unit) {
    for (message in EventBus.subscribe()) {
        val event = message.event
        if (event !is ShowFloatPlay){
            continue
        }
        // An empty tags array accepts every tag; otherwise the message's tag must be in tags.
        if (tags.size == 0){
            action(scope, message.event)
        }else if (tags.contains(message.tag)){
            action(scope, message.event)
        }
    }

}
