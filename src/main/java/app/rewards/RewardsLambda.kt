/*
 * Handles one callback, chosen by kind, for the rewards screen. Kind 0 takes a clicked view, logs
 * the extra check-in click and shows a reward ad. Kinds 1 and 3 bind a SignBean list, kind 2 stops
 * the refresh spinner, and any other kind shows a PointBean's point count. The value is cast
 * without a check, so each kind must get its matching type or a ClassCastException is thrown.
 */
package app.rewards

import android.view.View
import app.ads.AdManager
import app.analytics.EventCategory
import app.analytics.EventKey
import app.callbacks.models
import com.drake.net.utils.scopeNetLife
import app.analytics.Analytics
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PointBean
import com.tv.dramaflix.data.model.SignBean

internal class RewardsLambda(
    private val fragment: RewardsFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val view = value as View
                Analytics.logEvent(
                    EventCategory.REWARDS_PAGE_ACTION,
                    Pair(EventKey.PAGE, fragment.pageSource),
                    Pair(
                        EventKey.ACTION, "click_checkin_extra"
                    ),
                    Pair(EventKey.TASK, "check_extra")
                )
             // If the ad is not ready, a dialog shows the streak worked out from the current sign
             // list. Only a rewarded ad starts claimCheckInExtra.
             AdManager.showRewardAd(fragment.requireActivity(), scenesId = "signed_extra", notReadyCallback = {
                    val lastList = fragment.binding.recyclerSign.models.orEmpty().filterIsInstance<SignBean>()
                    var continuousDays = 0
                    lastList.forEach {
                        if (it.state == 2) {
                            continuousDays = it.day
                        }
                    }
                    SignedExtraDialogs.showSignedExtraCoinsDialog(
                        fragment.requireContext(),
                        signInTimes = continuousDays,
                        coins = "2",
                        btText = "OK",
                        showSignedExtra = false
                    )
                }, onRewarded = { fragment.scopeNetLife { claimCheckInExtra(fragment) } })
            }

            1 -> bindList(value as List<SignBean>)

            2 -> {
                val isRefresh = value as Boolean
                fragment.binding.swipeRefresh.isRefreshing = false
            }

            3 -> bindList(value as List<SignBean>)

            else -> {
                val point = value as PointBean
                fragment.binding.coinsText.text = point.point.toString()
            }
        }
    }

    /**
     * Switches on kind again. Kind 1 fills the sign-in row and text and may start a sign call. Any
     * other kind, reached here only from kind 3, only sets the task list.
     */
    private fun bindList(list: List<SignBean>) {
        when (kind) {
            1 -> {
                // Keeps the day of the last entry with state 2, not a count of them. For example,
                // days 1, 2 and 3 with states 2, 2 and 1 give 2.
                var continuousDays = 0
                list.forEach {
                    if (it.state == 2) {
                        continuousDays = it.day
                    }
                }
                val binding = fragment.binding
                binding.signDaysText.text =
                    fragment.getString(
                        R.string.you_have_signed_in_for_1_day_in_total,
                        continuousDays.toString()
                    ).highlightColor(
                        continuousDays.toString()
                    )
                // Only the first entry with state 1 starts a SignInTask. If there is none, no sign
                // call is made.
                val need = list.firstOrNull { it.state == 1 }
                if (need != null) {
                    fragment.scopeNetLife { with(SignInTask(need, fragment)) { run() } }
                }
                // The list is bound whether or not a sign call was launched above.
                binding.recyclerSign.models = list
            }

            else -> {
                fragment.binding.recycler.models = list
            }
        }

    }

}
