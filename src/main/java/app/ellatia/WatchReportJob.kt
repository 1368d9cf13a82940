/*
 * Reports an episode being watched by POSTing to ellatia/watch on IO, awaiting and discarding the
 * Boolean reply.
 */
package app.ellatia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class WatchReportJob(private val videoId: Long, private val episodeIndex: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The middle value is 0 here and 1 in the finish report.
        val params = EllatiaEpisodeParams(episodeIndex, 0, videoId)
        scope.async(
            Dispatchers.IO + SupervisorJob(),
            block = BooleanRequest("ellatia/watch", null, params)
        ).await()
    }
}
