/*
 * ItemBinder is a single function object that fills RecyclerView rows from their models. Kind 1
 * binds feedback rows and every other kind binds reward-task rows; each path then picks its layout
 * by the holder's itemViewType. Each layout branch reuses the view binding cached on the holder,
 * or creates and stores one on first use. The target and data fields carry whatever a branch
 * needs. Feedback replies expect an Activity and an avatar string, and task rows expect a
 * RewardsFragment for strings and, for one task id, a RecyclerAdapter whose models are inspected.
 */
package app.ui.adapter

import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.bumptech.glide.Glide
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.InviteItemBean
import com.tv.dramaflix.data.model.TaskConfig
import com.tv.dramaflix.data.model.TitleBean
import com.tv.dramaflix.data.model.WatchItemBean
import databinding.ItemFeedbackReplyAdminBinding
import databinding.ItemFeedbackReplyBinding
import app.databinding.TitleBinding
import databinding.ItemInviteBinding
import app.databinding.TaskProgressItemBinding
import app.databinding.TaskItemBinding
import app.rewards.RewardsFragment
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter

/**
 * Shared callback; [kind] selects which of the behaviours below runs.
 */
class ItemBinder(
    val kind: Int,
    val target: Any?,
    val data: Any?
) : (Any?) -> Unit {
    /**
     * Kinds 1 and 2 expect a view holder; a mismatched argument fails the cast here.
     */
    override fun invoke(it: Any?) {
        bind(it as BaseViewHolder)
    }

    /**
     * Only kind 1 selects feedback binding; every other value, not just 2, falls through to
     * bindTask.
     */
    fun bind(holder: BaseViewHolder) {
        if (kind == 1) {
            bindFeedback(holder)
        } else {
            bindTask(holder)
        }
    }

    private fun bindFeedback(holder: BaseViewHolder) {
        // Both feedback layouts read the same FeedBackBean; a view type matching neither layout
        // leaves the row untouched.
        val item = holder.model as FeedBackBean

        when (holder.itemViewType) {
            R.layout.item_feedback_reply_admin -> {
                // The binding is created once per holder through its static factory, then cached
                val binding = holder.binding as ItemFeedbackReplyAdminBinding?
                    ?: ItemFeedbackReplyAdminBinding.bind(holder.itemView).also {
                        holder.binding = it
                    }
                // Admin replies show the reply text alone, with no question prefix and no size
                // spans.
                binding.tvContent.text = item.replayContent

            }
            R.layout.item_feedback_reply -> {
                val binding = holder.binding as ItemFeedbackReplyBinding?
                    ?: ItemFeedbackReplyBinding.bind(holder.itemView).also { holder.binding = it }
                // This branch needs target to be an Activity and data a String; any other type
                // throws ClassCastException here.
                val activity = target as android.app.Activity
                val avatarRes = data as String
                // An empty avatar string is replaced by the logo drawable id, which is why imgUrl
                // is typed Any: it holds either a String or an Int.
                val imgUrl: Any = avatarRes.ifEmpty {
                    R.drawable.icon_logo
                }
                // Glide shows the default avatar while loading and the logo if the load fails,
                // with the request tied to the activity's lifecycle.
                Glide.with(activity).load(imgUrl)
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_logo)
                    .into(binding.ivAvatar)
                // The text is built as "[question]\n" plus the reply, with the bracketed part only
                // when a question exists.
                val contentStr = StringBuilder()
                if (item.question.isNotEmpty()) {
                    contentStr.append("[")
                    contentStr.append(item.question)
                    contentStr.append("]\n")
                }
                contentStr.append(item.replayContent)
                val spanEd = SpannableStringBuilder(contentStr)
                val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
                // The question part includes its "[", "]" and line break.
                val questionEnd = if (item.question.isNotEmpty()) item.question.length + 3 else 0
                // Example: question "Why?" (length 4) gives questionEnd 7, covering "[Why?]\n" at
                // 16sp, and the reply then runs from 7 to the end at 14sp. With scaledDensity 3
                // these are 48px and 42px. With no question, questionEnd is 0, so this first span
                // is empty and the whole text is 14sp.
                spanEd.setSpan(
                    AbsoluteSizeSpan((16.0f * scaledDensity).toInt()),
                    0,
                    questionEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanEd.setSpan(
                    AbsoluteSizeSpan((14.0f * scaledDensity).toInt()),
                    questionEnd,
                    contentStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvContent.text = spanEd


            }
        }
    }

    /**
     * Each task layout casts the holder's model to its own bean type, and the invite, watch and
     * config rows expect target to be a RewardsFragment.
     */
    private fun bindTask(holder: BaseViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_title -> {
                val item = holder.model as TitleBean
                val binding = holder.binding as TitleBinding?
                    ?: TitleBinding.bind(holder.itemView).also { holder.binding = it }
                binding.tvTitle.text = item.name
            }
            R.layout.item_invite -> {
                val item = holder.model as InviteItemBean
                val binding = holder.binding as ItemInviteBinding?
                    ?: ItemInviteBinding.bind(holder.itemView).also { holder.binding = it }
                val frg = target as RewardsFragment
                // R.string.add is formatted with the coin count passed as a string.
                binding.tvInvite.text = frg.getString(R.string.add, item.coins.toString())
            }

            R.layout.item_watch -> {
                val item = holder.model as WatchItemBean
                val binding = holder.binding as TaskProgressItemBinding?
                    ?: TaskProgressItemBinding.bind(holder.itemView).also { holder.binding = it }

                // The children are sorted by triggerCondition so the progress view receives its
                // tasks in ascending threshold order. Clearing before addAll replaces the list on
                // rebind instead of appending, and invalidate forces a redraw because the list was
                // changed in place.
                val transformedTasks = item.child.sortedBy { it.triggerCondition }
                val progressView = binding.watchProgress
                progressView.tasks.clear()
                progressView.tasks.addAll(transformedTasks)
                progressView.invalidate()

                // The child with the largest triggerCondition supplies the logo and the name. When
                // child is empty this block is skipped, and neither view is set here.
                item.child.maxByOrNull { t -> t.triggerCondition }?.run {
                    val context = binding.ivTaskLogo.context
                    Glide.with(context).load(iconUrl).into(binding.ivTaskLogo)

                    binding.tvTaskName.text = content
                }

                // One child with completeStatus 1 is enough to show the white "get" button;
                // otherwise the orange "go" style is used.
                val isFinish = item.child.any { it.completeStatus == 1 }
                binding.btnRight.run {
                    if (isFinish) {
                        text = (target as RewardsFragment).getString(R.string.get)
                        setTextColor(Color.WHITE)
                        setBackgroundResource(R.drawable.shape_reward_get)
                    } else {
                        text = (target as RewardsFragment).getString(R.string.go)
                        setTextColor(Color.parseColor("#FF6F32"))
                        setBackgroundResource(R.drawable.shape_reward_go)
                    }
                }
            }

            R.layout.item_task_config -> {
                val item = holder.model as TaskConfig
                val binding = holder.binding as TaskItemBinding?
                    ?: TaskItemBinding.bind(holder.itemView).also { holder.binding = it }
                val context = binding.ivTaskLogo.context
                Glide.with(context).load(item.iconUrl).into(binding.ivTaskLogo)
                // taskId chooses the label and the bottom divider. 10003 shows progress against
                // rewardTime, while 10011 and unlisted ids show it against triggerCondition; for
                // example, content "Watch", completeCount 2 and triggerCondition 5 give
                // "Watch(2/5)".
                when (item.taskId) {
                    10001 -> {
                        binding.tvTaskName.text = item.content

                        // This needs data to be a RecyclerAdapter. It looks at the model one
                        // position below; getOrNull returns null past the end, so the last row
                        // keeps its divider. A following TitleBean hides the line with INVISIBLE,
                        // which still reserves its space.
                        val next = (data as RecyclerAdapter)
                            .models?.getOrNull(holder.layoutPosition + 1)
                        if (next is TitleBean) {
                            binding.lineBottom.visibility = View.INVISIBLE
                        } else {
                            binding.lineBottom.visibility = View.VISIBLE
                        }
                    }
                    10002 -> {
                        // GONE, unlike INVISIBLE, removes the divider's space from the layout.
                        binding.lineBottom.visibility = View.GONE
                        binding.tvTaskName.text = item.content
                    }
                    10003 -> {
                        binding.lineBottom.visibility = View.VISIBLE
                        binding.tvTaskName.text =
                            item.content + "(" + item.completeCount + "/" + item.rewardTime + ")"
                    }
                    10011 -> {
                        binding.lineBottom.visibility = View.GONE
                        binding.tvTaskName.text =
                            item.content + "(" + item.completeCount + "/" + item.triggerCondition + ")"
                    }
                    else -> {
                        binding.lineBottom.visibility = View.VISIBLE
                        binding.tvTaskName.text =
                            item.content + "(" + item.completeCount + "/" + item.triggerCondition + ")"
                    }
                }

                // completeStatus 0 still shows the "get" style for tasks 10001 to 10003 and "go"
                // for the rest, 1 always shows "get", and 2 shows "finish". Any other value leaves
                // the button as it was last bound.
                when (item.completeStatus) {
                    0 -> {
                        when (item.taskId) {
                            10001, 10002, 10003 -> {
                                binding.btnRight.text =
                                    (target as RewardsFragment).getString(R.string.get)
                                binding.btnRight.setBackgroundResource(R.drawable.shape_reward_get)
                                binding.btnRight.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                            else -> {
                                binding.btnRight.text =
                                    (target as RewardsFragment).getString(R.string.go)
                                binding.btnRight.setBackgroundResource(R.drawable.shape_reward_go)
                                binding.btnRight.setTextColor(Color.parseColor("#FF6F32"))
                            }
                        }
                    }
                    1 -> {
                        binding.btnRight.text =
                            (target as RewardsFragment).getString(R.string.get)
                        binding.btnRight.setBackgroundResource(R.drawable.shape_reward_get)
                        binding.btnRight.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    2 -> {
                        binding.btnRight.text =
                            (target as RewardsFragment).getString(R.string.finish)
                        binding.btnRight.setBackgroundResource(R.drawable.shape_reward_finish)
                        binding.btnRight.setTextColor(Color.parseColor("#FF8754"))
                    }
                }

                // The coin label uses the same R.string.add format as invite rows, filled with
                // rewardCoin.
                binding.tvCoins.text = (target as RewardsFragment).getString(R.string.add, item.rewardCoin.toString())
            }
        }
    }
}
