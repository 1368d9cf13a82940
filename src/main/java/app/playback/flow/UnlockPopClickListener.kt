/*
 * Handles the unlock dialog's buttons, picked by action: 0 unlocks with coins, 1 closes, and any
 * other value toggles auto-unlock. For action 0 with enough coins, it posts to
 * "ellatia/check/and/unlock" inside the dialog activity's scopeNetLife, with parameters filled by
 * UnlockAdLambda type 1. It then maps the response status to a toast or to success. With too few
 * coins it opens RewardsActivity instead. Each success path dismisses the dialog and posts
 * PurchaseVideoSuccess with the episode index and the server's freeEpisodes.
 */
package app.playback.flow

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.common.ToastRunnable
import app.analytics.Analytics
import app.coroutine2.EventBus
import app.dispatch.scheduleDelayedTask
import app.extensions.fillExtras
import app.prefs.UserPrefs
import app.prefs.VideoConfigPrefs
import app.analytics.EventCategory
import app.analytics.EventKey
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PurchaseVideoSuccess
import com.tv.dramaflix.data.model.UnlockResponse
import com.tv.dramaflix.ui.pop.UnlockTipsPop
import com.tv.dramaflix.ui.rewards.RewardsActivity
import com.tv.dramaflix.ui.video.VideoDetailActivity

class UnlockPopClickListener(private val dialog: UnlockDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The check is inclusive. With 50 coins and a cost of 50, the unlock request is
                // sent.
                if (dialog.coins >= VideoConfigPrefs.getUnlockCostCoins())
                {
                    Analytics.logEvent(EventCategory.UNLOCK_POP,
                        Pair(EventKey.TYPE, "unlock_not_coin"),Pair(EventKey.ACTION, "click_unlock_btn"))

                    // Without shortPlayInfo nothing happens: no request is sent and the dialog
                    // stays open.
                    if (dialog.shortPlayInfo != null) {
                        dialog.activity.scopeNetLife {
                            // Type 1 takes UnlockAdLambda's request branch, with the request
                            // builder as its value. await suspends until the response is parsed.
                            val response = Post<UnlockResponse>("ellatia/check/and/unlock") { UnlockAdLambda(dialog, 1)(this) }.await()
                            when (response.status) {
                                0 -> {
                                    // The toast is posted to the main looper, so it shows on the
                                    // UI thread. Statuses 0 and 4 show the same text.
                                    Handler(Looper.getMainLooper()).post(ToastRunnable("short play info error", 1))
                                }
                                4 -> {
                                    Handler(Looper.getMainLooper()).post(ToastRunnable("short play info error", 1))
                                }
                                2 -> {
                                    val msg = dialog.context.getString(R.string.unlock_previous)
                                    Handler(Looper.getMainLooper()).post(ToastRunnable(msg, 1))
                                }
                                3 -> {
                                    Handler(Looper.getMainLooper()).post(ToastRunnable("coins not enough", 1))
                                }
                                // Status 1 closes the dialog and reports success like 200, but
                                // logs no analytics event and schedules no delayed task. Any
                                // status not listed does nothing.
                                1 -> {
                                    dialog.dismiss()
                                    EventBus.post(PurchaseVideoSuccess(dialog.episodeIndex, response.freeEpisodes, 0))
                                }
                                200 -> {
                                    // shortPlayInfo was checked before the request was sent.
                                    // Reading it with !! here assumes it is still set when the
                                    // response arrives.
                                    val shortPlayId = dialog.shortPlayInfo!!.id
                                    val episodeIndex = dialog.episodeIndex
                                    Analytics.logEvent(
                                        EventCategory.DRAMA_UNLOCK_SUCCESS,
                                        Pair(EventKey.TYPE, "coins_unlock"),
                                        Pair(EventKey.ID, shortPlayId),
                                        Pair(EventKey.EP, episodeIndex)
                                    )
                                    dialog.dismiss()
                                    // Called only on status 200, after the dialog is dismissed and
                                    // before the success event is posted.
                                    DramaFlixApp.instance.scheduleDelayedTask()
                                    EventBus.post(PurchaseVideoSuccess(episodeIndex, response.freeEpisodes, 0))
                                }
                            }

                        }
                    }
                } else {
                    Analytics.logEvent(EventCategory.UNLOCK_POP,
                        Pair(EventKey.TYPE, "unlock_not_coin"),Pair(EventKey.ACTION, "click_getcoins"))
                    dialog.dismiss()
                    // Holds one fixed pair, so the isNotEmpty check below always passes and
                    // "from"="unlock" is always added.
                    val params = arrayOf<Pair<String, Any?>>(Pair("from", "unlock"))
                    val context = dialog.context
                    val intent = Intent(context, RewardsActivity::class.java)
                    if (params.isNotEmpty()) {
                        intent.fillExtras(*params)
                    }
                    // Starting an activity from a non-activity context needs a new task
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
            1 -> {
                val context = dialog.context
                // Worked out again here because the close path only offers the tips when coins
                // fall short.
                val isEnough = dialog.coins >= VideoConfigPrefs.getUnlockCostCoins()
                Analytics.logEvent(EventCategory.UNLOCK_POP,
                    Pair(EventKey.TYPE, "unlock_not_coin"),Pair(EventKey.ACTION, "click_close"))
                if (!isEnough) {
                    try {
                        // The cast to VideoDetailActivity is inside the try, so under any other
                        // host the tips are skipped and the dialog still closes.
                        if (dialog.showTips) {
                            (dialog.context as VideoDetailActivity).viewModel.run {
                                // The tips' button offers the same ad unlock as the dialog's.
                                val pop = UnlockTipsPop(context) { UnlockAdLambda(dialog, 0)(null) }
                                pop.showPopupWindow()
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
                // Runs on every close, whether or not the tips were shown.
                dialog.dismiss()
            }
            else -> {
                // The checkbox's isSelected is the current state. Each branch writes the new value
                // to both the view and UserPrefs so the two stay in step.
                if (dialog.binding.checkBoxAutoUnlock.isSelected) {
                    Analytics.logEvent(EventCategory.UNLOCK_POP,
                        Pair(EventKey.TYPE, "unlock_not_coin"),Pair(EventKey.ACTION, "close_auto_unlock"))
                    dialog.binding.checkBoxAutoUnlock.isSelected = false
                    UserPrefs.setAutoUnlockShortPlay(false)
                    Handler(Looper.getMainLooper()).post(ToastRunnable("stop auto unlock", 1))
                } else {
                    dialog.binding.checkBoxAutoUnlock.isSelected = true
                    UserPrefs.setAutoUnlockShortPlay(true)
                    Handler(Looper.getMainLooper()).post(ToastRunnable("start auto unlock", 1))
                }
            }
        }
    }
}
