package app.home

import com.drake.net.Post
import app.dispatch.TaskDispatcher
import com.tv.dramaflix.data.model.ScenesBean
import kotlinx.coroutines.CoroutineScope
import app.feature.home.FeatureLambda

/**
 * Sends the request to "reward/get" and waits for a ScenesBean. Only after that does it post the
 * app's delayed coin refresh.
 */
class RewardFetchJob(private val scope: CoroutineScope) {

    suspend fun run() {
        val block = FeatureLambda.SIGN_DOUBLE_SCENE_2
        // Cancellation, NetException and ConvertException reach the caller unchanged.
        scope.Post<ScenesBean>("reward/get", null) { block.invoke(this) }.await()

        // This line is reached only after await returns, so a failed or cancelled request never
        // triggers the coin refresh.
        TaskDispatcher.postDelayedAction()
    }
}
