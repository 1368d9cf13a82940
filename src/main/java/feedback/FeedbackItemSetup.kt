/*
 * Implements a two-argument callback whose behaviour is fixed by the kind given at construction.
 * With kind 0, the first argument must be a RecyclerAdapter, owner must be the reply activity and
 * extra a String; the adapter gets a per-item layout choice and an ItemBinder. Any other kind
 * treats the first argument as a BaseViewHolder and routes to onItemClick. There, kind 1 opens the
 * reply screen for a submitted feedback, and every other kind handles a SignBean item.
 */
package feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.drake.net.scope.DialogCoroutineScope
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.SignBean
import com.tv.dramaflix.ui.me.feedback.FeedbackReplayListActivity
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity
import app.rewards.CheckInCompleteHandler
import app.ui.adapter.ItemBinder
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import app.rewards.RewardsFragment
import kotlinx.coroutines.Dispatchers

private const val REPLY_LIST = 0
private const val SUBMIT_LIST = 1

/** 挂接列表项初始化绑定与点击事件处理，按调用点区分业务分支 */
class FeedbackItemSetup(private val kind: Int, private val owner: Any?, private val extra: Any?) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            REPLY_LIST -> {
                // These casts throw ClassCastException if the caller passes arguments that do not
                // match kind 0.
                val adapter = first as RecyclerAdapter
                // The user's own messages (replyType 1) and the admin's use separate layouts.
                adapter.addType<FeedBackBean> { if (replyType == 1) R.layout.item_feedback_reply else R.layout.item_feedback_reply_admin }
                adapter.onBind = ItemBinder(1, owner as FeedbackReplayListActivity, extra as String)
            }
            else -> onItemClick(first as BaseViewHolder)
        }
    }

    /** 列表项点击处理，按 [kind] 区分反馈提交列表与签到列表 */
    private fun onItemClick(holder: BaseViewHolder) {
        when (kind) {
            SUBMIT_LIST -> {
                val feedbackListData = holder.getModel() as FeedBackBean
                // The item is marked read before notifyItemChanged, so that redrawing only this
                // row shows the new status.
                feedbackListData.readStatus = 1
                (owner as RecyclerAdapter).notifyItemChanged(holder.layoutPosition)
                val submitActivity: Context = extra as FeedbackSubmitListActivity
                val intent = Intent(submitActivity, FeedbackReplayListActivity::class.java)
                intent.putExtra("feedbackId", feedbackListData.id)
                // The full bean travels in the intent next to its id, so the reply screen gets the
                // original feedback without another request.
                intent.putExtra("feedbackData", feedbackListData)
                if (submitActivity !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                submitActivity.startActivity(intent)
            }
            else -> {
                val item = holder.getModel() as SignBean
                // Only items with state 1 start the check-in handler, and a tap on an item in any
                // other state does nothing.
                if (item.state == 1) {
                    val rewardsFragment = owner as RewardsFragment
                    val adapter = extra as RecyclerAdapter
                    val requireActivity = rewardsFragment.requireActivity()
                    // The dialog scope runs on Dispatchers.Main and is bound to the fragment's
                    // activity. The scope itself is passed to CheckInCompleteHandler.
                    DialogCoroutineScope(requireActivity, null, null, Dispatchers.Main).launch { CheckInCompleteHandler(rewardsFragment, item, adapter, holder)(this) }
                }
            }
        }
    }
}
