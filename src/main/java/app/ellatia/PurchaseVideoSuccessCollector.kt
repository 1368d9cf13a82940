package app.ellatia

import com.tv.dramaflix.data.model.PurchaseVideoSuccess
import kotlinx.coroutines.CoroutineScope

class PurchaseVideoSuccessCollector(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    /**
     * Runs action for each PurchaseVideoSuccess. Empty eventNames means no filtering; otherwise
     * event.b must be listed.
     */
    suspend fun collect(scope: CoroutineScope) {
        for (event in s5.c_2.a.S()) {
            if (event.a is PurchaseVideoSuccess) {
                if (eventNames.isEmpty() || event.b in eventNames) {
                    scope.action(event.a)
                }
            }
        }
    }
}
