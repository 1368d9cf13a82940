/*
 * Claims the new-user reward through reward/get, then shows NewUserRewardDialog with the pop's
 * coins, triggers TaskDispatcher.postDelayedAction and dismisses the pop.
 */
package app.home

import android.view.View
import app.dispatch.TaskDispatcher
import app.feature.home.FeatureLambda
import com.tv.dramaflix.data.model.ScenesBean
import com.tv.dramaflix.ui.pop.NewUserRewardPop
import kotlinx.coroutines.CoroutineScope

class NewUserRewardClaim(
    private val view: View,
    private val pop: NewUserRewardPop
) {
    suspend fun run(scope: CoroutineScope) {
        // await rethrows a failed request, so the dialog, refresh and dismiss are all skipped.
        val ret: ScenesBean = scope.requestRewardGet(
            "reward/get",
            null,
            { FeatureLambda.NEW_USER_REWARD_SCENE_2(this) }
        ).await()
        val rewardDialog = NewUserRewardDialog(view.context, pop.coins)
        rewardDialog.show()
        TaskDispatcher.postDelayedAction()


        // Dismissed last, after the reward dialog appears, so the pop stays open unless the claim
        // succeeds.
        pop.dismiss()

    }
}
