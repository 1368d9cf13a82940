/*
 * Reports a finished episode by POSTing to ellatia/watch/finish on IO, awaiting and discarding the
 * Boolean reply.
 */
package app.ellatia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class WatchFinishReport(private val videoId: Long, private val episodeIndex: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same parameters as the watch report except the middle value, 1 here.
        val params = EllatiaEpisodeParams(episodeIndex, 1, videoId)
        scope.async(
            Dispatchers.IO + SupervisorJob(),
            block = BooleanRequest("ellatia/watch/finish", null, params)
        ).await()
    }
}
