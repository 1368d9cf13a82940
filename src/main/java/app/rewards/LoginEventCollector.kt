package app.rewards

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.LoginSuccessEvent
import kotlinx.coroutines.CoroutineScope

class LoginEventCollector(
    val eventNames: Array<String>,
    val action: suspend (CoroutineScope, Any) -> Unit
) {

    /**
     * Only LoginSuccessEvent payloads reach action. The name filter is checked against each
     * message's tag.
     */
    suspend fun CoroutineScope.collect() {
        for (value in EventBus.subscribe()) {
            val data = value.event
            if (data is LoginSuccessEvent) {
                // an empty name list accepts every event
                if (eventNames.isEmpty() || eventNames.contains(value.tag)) {
                    action(this, data)
                }
            }
        }
    }
}
