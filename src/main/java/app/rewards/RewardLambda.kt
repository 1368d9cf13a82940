/*
 * Acts as both adapter setup and click handler for the rewards lists, with kind choosing the role.
 * Kind 0 sets up the check-in strip, and kinds 1 to 3 handle taps on invite, watch and task rows.
 * Any other kind sets up the task list and wires its taps to new instances of kinds 1 to 3. Taps
 * log or report the task, then open a screen, show a rewarded ad or claim the reward through
 * scopeNetLife.
 */
package app.rewards

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.analytics.EventCategory
import app.analytics.EventKey
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import app.feature.home.FeatureLambda
import com.drake.net.utils.scopeNetLife
import com.drake.net.scope.DialogCoroutineScope
import kotlinx.coroutines.Dispatchers
import app.prefs.CommonConfigPrefs
import app.analytics.Analytics
import app.ui.adapter.ItemBinder
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.InviteItemBean
import com.tv.dramaflix.data.model.SignBean
import com.tv.dramaflix.data.model.TaskConfig
import com.tv.dramaflix.data.model.TitleBean
import com.tv.dramaflix.data.model.WatchItemBean
import com.tv.dramaflix.ui.MainActivity
import com.tv.dramaflix.ui.rewards.RewardsActivity

class RewardLambda(private val fragment: RewardsFragment, private val kind: Int) : (Any?, Any?) -> Unit {
    /**
     * Setup kinds receive (adapter, recyclerView), while click kinds read only the first argument
     * as a BaseViewHolder. A kind paired with the wrong arguments fails the cast.
     */
    override fun invoke(holderOrAdapter: Any?, recyclerView: Any?) {
        when (kind) {
            0 -> setupAdapter(holderOrAdapter as RecyclerAdapter, recyclerView as RecyclerView)
            1 -> handleClick(holderOrAdapter as BaseViewHolder)
            2 -> handleClick(holderOrAdapter as BaseViewHolder)
            3 -> handleClick(holderOrAdapter as BaseViewHolder)
            else -> setupAdapter(holderOrAdapter as RecyclerAdapter, recyclerView as RecyclerView)
        }
    }

    private fun handleClick(holder: BaseViewHolder) {
        when (kind) {
            // The invite row only logs the click_go analytics event here.
            1 -> { Analytics.logEvent(EventCategory.REWARDS_PAGE_ACTION, Pair(EventKey.PAGE, fragment.pageSource), Pair(EventKey.ACTION, "click_go"), Pair(EventKey.TASK, "invite_friend")) }
            2 -> { val model = holder.getModel() as WatchItemBean
                // An empty child list also lands here, because all() is true when there are no
                // elements.
                if (model.child.all { it.completeStatus == 2 }) {
                    android.widget.Toast.makeText(fragment.requireContext(), fragment.getString(R.string.task_reward_received), android.widget.Toast.LENGTH_LONG).show()
                } else if (model.child.any { it.completeStatus == 1 }) {
                    // Only status 1 children are claimable, and the first one after sorting by
                    // triggerCondition is the one claimed.
                    val unclaimed = model.child.sortedBy { it.triggerCondition }.firstOrNull { it.completeStatus == 1 } ?: return
                    RewardsViewModel.reportTaskClick(unclaimed, fragment.pageSource)
                    fragment.scopeNetLife { claimWatchTaskReward(fragment, unclaimed) }
                } else {
                    // No child is claimable yet, so the tap opens the main activity instead.
                    RewardsFragment.openMainActivity(fragment)
                }
            }
            else -> { val task = holder.getModel() as TaskConfig
                // Status 2 only shows a toast. For 10001 and for unlisted ids, status 0 means not
                // done and any other status claims the reward.
                if (task.completeStatus == 2) { android.widget.Toast.makeText(fragment.requireContext(), fragment.getString(R.string.task_reward_received), android.widget.Toast.LENGTH_LONG).show() } else {
                    when (task.taskId) {
                        // At status 0 the host is expected to be RewardsActivity when pageSource
                        // is rewards_page and MainActivity otherwise.
                        10001 -> { RewardsViewModel.reportTaskClick(task, fragment.pageSource); if (task.completeStatus == 0) { if (fragment.pageSource == "rewards_page") fragment.requireActivity() as RewardsActivity else fragment.requireActivity() as MainActivity } else { fragment.scopeNetLife { claimTaskReward(fragment, task) } } }
                        // The link opens only if it is non-empty, the fragment is attached and
                        // some activity resolves the intent. The reward is claimed right after
                        // startActivity, without waiting for the user to come back.
                        10002 -> { if (CommonConfigPrefs.getCommunityManage().isNotEmpty()) { val intent = Intent(Intent.ACTION_VIEW, Uri.parse(CommonConfigPrefs.getCommunityManage())); if (fragment.activity != null && intent.resolveActivity(fragment.requireActivity().packageManager) != null) { RewardsViewModel.reportTaskClick(task, fragment.pageSource); fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(CommonConfigPrefs.getCommunityManage()))); fragment.scopeNetLife { claimTaskReward(fragment, task) } } } }
                        // AdLambda kind 1 is the onRewarded callback, so AdRewardTask runs only
                        // when the ad grants the reward.
                        10003 -> { RewardsViewModel.reportTaskClick(task, fragment.pageSource); AdManager.showRewardAd(fragment.requireActivity(), scenesId = "task_watch_ad", onRewarded = AdLambda(fragment, 1)) }
                        else -> { RewardsViewModel.reportTaskClick(task, fragment.pageSource); if (task.completeStatus == 0) RewardsFragment.openMainActivity(fragment) else fragment.scopeNetLife { claimTaskReward(fragment, task) } }
                    }
                }
            }
        }
    }

    /** The 7-day strip: only the day in state 1 (signable) starts the check-in, in a dialog scope. */
    private fun onSignClick(holder: BaseViewHolder, adapter: RecyclerAdapter) {
        val item = holder.getModel() as SignBean
        if (item.state == 1) {
            // The scope is bound to the host activity and runs on Main, so CheckInCompleteHandler
            // can update the adapter and the tapped holder.
            DialogCoroutineScope(fragment.requireActivity(), null, null, Dispatchers.Main)
                .launch { CheckInCompleteHandler(fragment, item, adapter, holder)(this) }
        }
    }

    private fun setupAdapter(adapter: RecyclerAdapter, recyclerView: RecyclerView) {
        when (kind) {
            0 -> { adapter.addType<SignBean>(R.layout.item_sign); adapter.onBind = { FeatureLambda.BIND_SIGN(it) }; adapter.onClick(R.id.itemSign) { onSignClick(this, adapter) } }
            else -> { adapter.addType<TitleBean>(R.layout.item_title)
                adapter.addType<TaskConfig>(R.layout.item_task_config)
                adapter.addType<InviteItemBean>(R.layout.item_invite)
                adapter.addType<WatchItemBean>(R.layout.item_watch)
                adapter.onBind = ItemBinder(2, fragment, adapter)
                // Each view id gets the kind whose cast matches that row's bean. Pairing an id
                // with another kind would throw ClassCastException on tap.
                adapter.onClick(R.id.itemInvite, block = RewardLambda(fragment, 1)); adapter.onClick(R.id.itemWatch, block = RewardLambda(fragment, 2)); adapter.onClick(R.id.itemTask, block = RewardLambda(fragment, 3))
            }
        }
    }
}
