package app.home

import app.dispatch.TaskDispatcher
import com.drake.net.Post
import com.tv.dramaflix.data.model.ScenesBean
import kotlinx.coroutines.CoroutineScope

/** Claims RewardCoinsDialog's extra coins (reward/get for its scene), then refreshes the user's coins. */
class RewardPointSync(private val dialog: RewardCoinsDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.Post<ScenesBean>("reward/get", null) { RewardCoinsAction(dialog, 1)(this) }.await()
        dialog.rewardGiven = true
        TaskDispatcher.postDelayedAction()
    }
}
