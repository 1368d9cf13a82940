/*
 * Handles an invite result according to its source tag. For one tag it launches a view-model
 * block; for the other it shows a reward dialog or a toast. Kind 4 creates a kind 3 instance, so
 * the activity, the reward-point ref and the time ref pass from the invite handling to the share
 * dialog.
 */
package app.coroutine

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import callback.HomeDialogCallback
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.Invite
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.ui.MainActivity
import app.home.ShareAppRewardDialog
import app.home.ShareRewardDialog
import app.analytics.EventCategory
import app.analytics.EventKey
import kotlin.jvm.internal.Ref
import launcher.ViewModelLauncher
import main.PlayletLaunchBlock
import app.analytics.Analytics

/**
 * Callback object shared by several call sites; [kind] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(val captured1: Any?, val captured2: Any?, val captured3: Any?, val kind: Int) : (Any?) -> Unit {
    /**
     * The Any? entry casts the argument by kind: 3 and 4 are the invite result.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            3 -> {
                val info = p1 as ShortPlayInfo
                val activity = captured1 as MainActivity
                // The reward points come from the IntRef that kind 4 filled in from the invite.
                ShareRewardDialog(activity, (captured2 as Ref.IntRef).element, info,
                    HomeDialogCallback(4, activity, captured3 as Ref.LongRef)).show()
            }
            4 -> {
                val invite = p1 as Invite
                // The point stays 0 when the invite failed, so a failed invite counts as no
                // reward.
                val rewardPoint = Ref.IntRef()
                if (invite.result) {
                    rewardPoint.element = invite.point
                }
                when (captured1 as String) {
                    "ellatia" -> {
                        val activity = captured2 as MainActivity
                        val viewModel = activity.meViewModel
                        val timeRef = captured3 as Ref.LongRef
                        val time = timeRef.element
                        // The kind 3 callback expects a ShortPlayInfo argument and reuses the same
                        // refs to build the share dialog.
                        val callbackLambda = DispatchLambda(activity, rewardPoint, timeRef, 3)
                        ViewModelLauncher.launch(viewModel, PlayletLaunchBlock(callbackLambda, time, null))
                    }
                    "app" -> {
                        // A reward of zero or less, such as after a failed invite, logs a popup
                        // event and shows a toast instead of the dialog.
                        if (rewardPoint.element <= 0) {
                            Analytics.logEvent(EventCategory.POPUP_SHOW, EventKey.SHOW to "normal_share_toast");
                            val tip = (captured2 as MainActivity).getString(R.string.share_app_rewarded_tip)
                            // Posting to the main looper lets the toast show even when this code
                            // runs off the main thread.
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(captured2, tip, Toast.LENGTH_LONG).show()
                            }
                        } else {
                            ShareAppRewardDialog(captured2 as MainActivity, rewardPoint.element).show()
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
