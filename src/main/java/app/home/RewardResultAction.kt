/*
 * Supplies lambdas for SignInDialog's reward flow: one toasts that the reward ad is not ready, the
 * other switches the dialog to its success view. The success lambda reads dialog.coins, so it
 * shows the point value only if ExtraCoinsFetcher stored it first.
 */
package app.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.analytics.Analytics
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ReceiveAutoSignExtraEvent
import com.drake.net.utils.scopeNet
import app.coroutine2.EventBus
import app.analytics.EventCategory
import app.analytics.EventKey as EventParam

/**
 * Toasts on the calling thread, unlike showNotReadyToast, so it has to be invoked on the main
 * thread.
 */
fun signInAdNotReady(dialog: SignInDialog): () -> Unit = {
    val message = dialog.context.getString(R.string.reward_ad_is_not_ready_yet)
    android.widget.Toast.makeText(dialog.context, message, android.widget.Toast.LENGTH_LONG).show()
}

/**
 * Switches the dialog to its success state, using coins from the points request, then notifies
 * listeners and launches RewardFetchJob (the reward/get claim).
 */
fun signInRewardResult(dialog: SignInDialog): () -> Unit = {
    Analytics.logEvent(EventCategory.POPUP_SHOW, Pair(EventParam.SHOW, "extra_ad_popup"))

    dialog.findViewById<TextView>(R.id.tvTitle)!!.text = dialog.context.getString(R.string.get_coins_success)
    dialog.findViewById<TextView>(R.id.tvCoins)!!.text = dialog.context.getString(R.string.add_coins, dialog.coins)
    dialog.tvGet.visibility = View.VISIBLE
    dialog.findViewById<View>(R.id.tvRewardCoins)!!.visibility = View.GONE

    EventBus.post(ReceiveAutoSignExtraEvent())
    scopeNet { RewardFetchJob(this).run() }
}
