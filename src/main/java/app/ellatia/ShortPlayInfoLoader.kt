/*
 * Loads the drama info with a GET to ellatia/info on IO, stores it on the fragment for later play
 * events, and marks the like button when the info's collect flag is 1.
 */
package app.ellatia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class ShortPlayInfoLoader(
    private val fragmentHost: ShortPlayTabFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = scope.async(
            Dispatchers.IO + SupervisorJob(),
            block = ShortPlayInfoRequest("ellatia/info", null, DebounceClickAction(fragmentHost, 5))
        ).await()
        fragmentHost.shortPlayInfo = info
        fragmentHost.binding.btnLikeIt.isSelected = info.collect == 1
    }
}
