package main

import app.ellatia.ShortPlayInfoRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads a drama (GET ellatia/info) and hands it to the callback on the main thread. */
class PlayletLaunchBlock(
    private val callback: (Any?) -> Unit,
    private val ellatiaId: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = withContext(Dispatchers.IO) {
            ShortPlayInfoRequest("ellatia/info", null) { param("ellatiaId", ellatiaId) }(this)
        }
        callback(info)
    }
}
