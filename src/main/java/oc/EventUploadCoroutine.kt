/*
 * Uploads an AbTestConfig with an event name to events/data/upload via BooleanRequest, run in
 * async on m0_2.b plus k_2.a(), sending events, reward and event params.
 */
package oc

import com.tv.dramaflix.data.model.AbTestConfig
import kotlin.jvm.internal.k_2
import q8.async
import qe.CoroutineScope
import qe.m0_2

suspend fun CoroutineScope.EventUploadCoroutine(
    eventJson: AbTestConfig,
    event: String){
    var coroutineScope = this;
    val deferredCooutine = c6.b_2(coroutineScope.async(m0_2.b + k_2.a()) {
        BooleanRequest("events/data/upload", null) {
            param("events", eventJson)
            param("reward", eventJson.mScore)
            param("event", event)


        }
    })
    deferredCooutine.h()
}
