/*
 * Does the same events/data/upload call as EventUploadCoroutine but through BooleanRequestV2, with
 * the params block held as an anonymous extension function.
 */
package oc

import com.tv.dramaflix.data.model.AbTestConfig
import kotlin.jvm.internal.k_2
import kotlin.jvm.internal.z_2
import q8.async
import qe.CoroutineScope
import qe.m0_2

suspend fun CoroutineScope.EventUploadWithListener(
    requestParam: AbTestConfig,
    eventName: String,
    listener: z_2){
    val coroutineAsyncTask = c6.b_2(this.async(m0_2.b + k_2.a()) {
        val requestBlock = fun d6.b_2.() : Unit{
            param("events", requestParam)
            param("reward", requestParam.mScore)
            param("event", eventName)
            listener
        }
        // The Boolean returned here becomes the result of the async block.
        val liverequest=BooleanRequestV2("events/data/upload", null, requestBlock)
        liverequest
    })
    coroutineAsyncTask.h()
}
