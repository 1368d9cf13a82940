package app.ellatia

import com.tv.dramaflix.data.model.CloseQianDaiRewardEvent
import kotlinx.coroutines.CoroutineScope

class CloseQianDaiRewardCollector(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    /**
     * Only CloseQianDaiRewardEvent items reach action. With empty eventNames every such event
     * passes through.
     */
    suspend fun collect(scope: CoroutineScope) {
        for (event in s5.c_2.a.S()) {
            if (event.a is CloseQianDaiRewardEvent) {
                if (eventNames.isEmpty() || event.b in eventNames) {
                    scope.action(event.a)
                }
            }
        }
    }
}
