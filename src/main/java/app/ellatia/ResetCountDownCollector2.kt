/*
 * Runs action for each item from s5.c_2.a.S() whose a is a ResetVideoDetailCountDownEvent, passing
 * that a on.
 */
package app.ellatia

import com.tv.dramaflix.data.model.ResetVideoDetailCountDownEvent
import kotlinx.coroutines.CoroutineScope

class ResetCountDownCollector2(
    private val eventNames: Array<String>,
    private val action: suspend CoroutineScope.(Any) -> Unit
) {
    suspend fun collect(scope: CoroutineScope) {
        for (event in s5.c_2.a.S()) {
            if (event.a is ResetVideoDetailCountDownEvent) {
                // An empty eventNames disables the check on b.
                if (eventNames.isEmpty() || event.b in eventNames) {
                    scope.action(event.a)
                }
            }
        }
    }
}
