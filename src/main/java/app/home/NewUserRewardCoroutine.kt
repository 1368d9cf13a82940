package app.home

import android.view.View
import account.AccountSync
import com.tv.dramaflix.data.model.ScenesBean
import com.tv.dramaflix.ui.pop.NewUserRewardPop
import kotlinx.coroutines.CoroutineScope
import request.RequestBlocks

class NewUserRewardCoroutine(
    private val view: View,
    private val pop: NewUserRewardPop
) {
    suspend fun run(scope: CoroutineScope) {
        // await rethrows a failed request, so the dialog, refresh and e() are all skipped.
        val ret: ScenesBean = scope.requestRewardGet(
            "reward/get",
            null,
            RequestBlocks.rewardGetBlock
        ).await()
        // The amount shown comes from pop.coins, not the response.
        val rewardDialog = NewUserRewardDialog(view.context, pop.coins)
        rewardDialog.show()
        AccountSync.refresh()


        pop.e()

    }
}
