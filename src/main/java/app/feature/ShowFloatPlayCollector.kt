package app.feature

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.ShowFloatPlay
import qe.c0_2

suspend fun collectShowFloatPlay(scope: c0_2, tags: Array<String>, action: suspend (c0_2, Any?) -> Unit) {
    for (message in EventBus.instance.subscribe()) {
        var shortPlayInfo = message.payload
        if (shortPlayInfo !is ShowFloatPlay){
            continue
        }
        // An empty tags array accepts every ShowFloatPlay message. Otherwise message.tag must
        // equal one of the tags.
        if (tags.size == 0){
            action(scope, message.payload)
        }else if (tags.contains(message.tag)){
            action(scope, message.payload)
        }
    }

}
