package tasks

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.RefreshPoints
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The delayed coin refresh: asks the screens showing the points to reload them. */
class RefreshPointsTask(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.post(RefreshPoints())
    }
}
