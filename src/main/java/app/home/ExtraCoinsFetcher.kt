/*
 * Requests reward info for the double sign-in scene and, if SignInDialog is still open, stores the
 * point value as its coins and shows it in the extra-coins label.
 */
package app.home

import android.widget.TextView
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ScenesBean
import kotlinx.coroutines.CoroutineScope
import app.feature.home.FeatureLambda

class ExtraCoinsFetcher(private val dialog: SignInDialog) {

    suspend fun run(scope: CoroutineScope) {
        val info: ScenesBean = scope.requestRewardInfo(
            url = "reward/info",
            tag = null,
            block = { FeatureLambda.SIGN_DOUBLE_SCENE(this) }
        ).await()
        // Skipped when the dialog closed during the request, so coins keep their earlier value.
        if (dialog.isShowing) {
            dialog.coins = info.point.toString()
            dialog.findViewById<TextView>(R.id.tvRewardCoins)!!.text =
                dialog.context.getString(R.string.extra_coins, info.point.toString())
        }
    }
}
