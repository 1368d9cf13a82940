package app.home

import android.app.Activity
import android.view.View
import app.ads.AdManager
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import com.drake.net.request.BodyRequest

/**
 * RewardCoinsDialog's callbacks. Kind 1 fills the reward/info (and reward/get) body with the
 * dialog's scene; kind 2 is the watch-ad button, shaped like the sign-in dialog's (LambdaDispatcher 13).
 */
class RewardCoinsAction(private val dialog: RewardCoinsDialog, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> (value as BodyRequest).json("scenes" to dialog.source)
            else -> {
                // The dialog context is the theme wrapper around the activity that opened the dialog.
                // When tvGet is visible, a tap only logs and dismisses. In the other case the extra
                // reward ad is offered.
                if (dialog.tvGet.visibility == View.VISIBLE) {
                    Analytics.logEvent(EventCategory.REWARD_POPUP_ACTION, EventKey.TYPE to "extra_ad_popup", EventKey.ACTION to "click_get")
                    dialog.dismiss()
                } else {
                    Analytics.logEvent(EventCategory.REWARD_POPUP_ACTION, EventKey.TYPE to "task_reward", EventKey.ACTION to "click_ad_extra")
                    AdManager.showRewardAd((dialog.context as android.content.ContextWrapper).baseContext as Activity, "task_extra",
                        onRewarded = RewardDialogCallback(dialog, 1), notReadyCallback = RewardDialogCallback(dialog, 0))
                }
            }
        }
        return Unit
    }
}
