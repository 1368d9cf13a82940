package app.ellatia

import com.tv.dramaflix.data.model.UnlockTipsEvent
import kotlinx.coroutines.CoroutineScope

class UnlockTipsCollector(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    /**
     * Handles UnlockTipsEvent items only. An empty eventNames passes all; otherwise event.b must
     * appear in it.
     */
    suspend fun collect(scope: CoroutineScope) {
        for (event in s5.c_2.a.S()) {
            if (event.a is UnlockTipsEvent) {
                if (eventNames.isEmpty() || event.b in eventNames) {
                    scope.action(event.a)
                }
            }
        }
    }
}
