package app.ui.adapter

import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import com.bumptech.glide.Glide
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.AbTestConfig
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.InviteItemBean
import com.tv.dramaflix.data.model.TaskConfig
import com.tv.dramaflix.data.model.TitleBean
import com.tv.dramaflix.data.model.WatchItemBean
import com.tv.dramaflix.ui.me.feedback.FeedbackReplayListActivity
import databinding.ItemFeedbackReplyAdminBinding
import databinding.ItemFeedbackReplyBinding
import app.databinding.TitleBinding
import databinding.ItemInviteBinding
import app.databinding.TaskProgressItemBinding
import app.databinding.TaskItemBinding
import app.rewards.RewardsFragment
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import threading.HandlerHolder
import network.HttpRequestBuilder
import imageloading.ImageLoaderUtils
import imagerequest.ImageRequestConfig
import futures.CallbackState
import results.ResultSource
import dispatch.Dispatcher
import comparators.KindComparator
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Shared callback; [kind] selects which of the behaviours below runs.
 */
class ItemBinder(
    val kind: Int,
    val target: Any?,
    val data: Any?
) : (Any?) -> Unit {
    /**
     * Kinds 0 and 4 and any unknown kind treat the argument as an optional Throwable. Kinds 1 and
     * 2 expect a view holder, and kind 3 expects a request builder. A mismatched argument fails
     * the cast here.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0, 4 -> {
                invoke(it as Throwable?)
            }
            1, 2 -> bind(it as BaseViewHolder)
            3 -> {
                val event = it as HttpRequestBuilder
                val obj = JSONObject()
                obj.put("eventName", "not_match_abtest")
                val properties = JSONObject()
                val config = target as AbTestConfig
                val serverCountry = data as String
                properties.put("name", config.name)
                // Both country codes are lowercased with Locale.ROOT, so the reported values do
                // not depend on the device language.
                properties.put("serverCountryCode", serverCountry.lowercase(Locale.ROOT))
                properties.put("configCountryCode", config.country.lowercase(Locale.ROOT))
                // The value is true only when group A exists and carries an ad id config. A
                // missing group reports false rather than failing.
                properties.put("checkNull", config.groupAConfig?.adIdConfig != null)
                obj.put("properties", properties)
                event.json(obj)
            }
            else -> {
                invoke(it as Throwable?)
            }
        }
    }

    /**
     * Kind 1 binds feedback rows. Every other kind that reaches this method binds reward rows.
     */
    fun bind(holder: BaseViewHolder) {
        if (kind == 1) {
            bindFeedback(holder)
        } else {
            bindTask(holder)
        }
    }

    private fun bindFeedback(holder: BaseViewHolder) {
        val item = holder.item as FeedBackBean

        when (holder.itemViewType) {
            R.layout.item_feedback_reply_admin -> {
                // The binding is created once per holder through its static factory, then cached
                val binding = holder.binding as ItemFeedbackReplyAdminBinding?
                    ?: (ItemFeedbackReplyAdminBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemFeedbackReplyAdminBinding).also {
                        holder.binding = it
                    }
                binding.tvContent.text = item.replayContent

            }
            R.layout.item_feedback_reply -> {
                val binding = holder.binding as ItemFeedbackReplyBinding?
                    ?: (ItemFeedbackReplyBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemFeedbackReplyBinding).also { holder.binding = it }
                val activity = target as FeedbackReplayListActivity
                val avatarRes = data as String
                // An empty avatar string falls back to the logo drawable, so Glide is never handed
                // an empty URL.
                val imgUrl: Any = avatarRes.ifEmpty {
                    R.drawable.icon_logo
                }
                Glide.with(activity).load(imgUrl)
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_logo)
                    .into(binding.ivAvatar)
                // The text is "[question]\n" followed by the reply. With an empty question only
                // the reply is shown.
                val contentStr = StringBuilder()
                if (item.question.isNotEmpty()) {
                    contentStr.append("[")
                    contentStr.append(item.question)
                    contentStr.append("]\n")
                }
                contentStr.append(item.replayContent)
                val spanEd = SpannableStringBuilder(contentStr)
                // The sizes scale with the system font scale. For example, a scaledDensity of 2.0
                // gives 32 for the question part and 28 for the reply part.
                val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
                spanEd.setSpan(
                    (16.0f * scaledDensity).toInt(),
                    0,
                    item.question.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanEd.setSpan(
                    (14.0f * scaledDensity).toInt(),
                    item.question.length,
                    contentStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvContent.text = spanEd


            }
        }
    }

    private fun bindTask(holder: BaseViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_title -> {
                val item = holder.item as TitleBean
                val binding = holder.binding as TitleBinding?
                    ?: (TitleBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as TitleBinding).also { holder.binding = it }
                binding.tvTitle.text = item.name
            }
            R.layout.item_invite -> {
                val item = holder.item as InviteItemBean
                val binding = holder.binding as ItemInviteBinding?
                    ?: (ItemInviteBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemInviteBinding).also { holder.binding = it }
                val frg = target as RewardsFragment
                binding.tvInvite.text = frg.getString(R.string.add, item.coins.toString())
            }

            R.layout.item_watch -> {
                val item = holder.item as WatchItemBean
                val binding = holder.binding as TaskProgressItemBinding?
                    ?: (TaskProgressItemBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as TaskProgressItemBinding).also { holder.binding = it }

                // The view gets a sorted copy, while item.child keeps its own order for the
                // lookups below.
                val transformedTasks = item.child.sortedWith(KindComparator(7))
                val progressView = binding.watchProgress
                progressView.tasks.clear()
                progressView.tasks.addAll(transformedTasks)
                // Changing the list does not redraw the view by itself.
                progressView.invalidate()

                // The child with the highest triggerCondition supplies the logo and the task name.
                item.child.maxBy { t -> t.triggerCondition }?.run {
                    val context = binding.ivTaskLogo.context
                    ImageLoaderUtils.get(context).load(ImageRequestConfig(context).also {
                        it.url = iconUrl
                        it.into(binding.ivTaskLogo)
                    }.build())

                    binding.tvTaskName.text = content
                }

                // One claimable child is enough to show the "get" state for the whole row.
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
                val item = holder.item as TaskConfig
                val binding = holder.binding as TaskItemBinding?
                    ?: (TaskItemBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as TaskItemBinding).also { holder.binding = it }
                val context = binding.ivTaskLogo.context
                ImageLoaderUtils.get(context).load(ImageRequestConfig(context).also {
                    it.url = item.iconUrl
                    it.into(binding.ivTaskLogo)
                }.build())
                when (item.taskId) {
                    10001 -> {
                        binding.tvTaskName.text = item.content

                        // A task of this id hides its bottom divider when the next row is a title.
                        // INVISIBLE rather than GONE keeps the row height unchanged.
                        val next = (data as RecyclerAdapter)
                            .getItem(holder.layoutPosition + 1)
                        if (next is TitleBean) {
                            binding.lineBottom.visibility = View.INVISIBLE
                        } else {
                            binding.lineBottom.visibility = View.VISIBLE
                        }
                    }
                    10002 -> {
                        binding.lineBottom.visibility = View.GONE
                        binding.tvTaskName.text = item.content
                    }
                    10003 -> {
                        binding.lineBottom.visibility = View.VISIBLE
                        // This task counts against rewardTime, and the others count against
                        // triggerCondition. For example, content "Watch" with 2 of 5 done shows
                        // "Watch(2/5)".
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

                // A status other than 0, 1 or 2 leaves the button exactly as the recycled holder
                // last showed it.
                when (item.completeStatus) {
                    0 -> {
                        when (item.taskId) {
                            // These three ids show "get" even while incomplete. Every other
                            // incomplete task shows "go".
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

                binding.tvCoins.text = (target as RewardsFragment).getString(R.string.add, item.rewardCoin.toString())
            }
        }
    }

    /**
     * For kind 0, a null error means success, and the result is read from data and stored in the
     * state.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                if (e != null) {
                    // Cancellation is recorded as a request rather than as a failure. Every other
                    // error is stored as the exception.
                    if (e !is CancellationException) {
                        (target as CallbackState).setException(e)
                    } else {
                        val state = target as CallbackState
                        state.cancelRequested = true
                        val future = state.future
                        // The references are cleared only when the cancel call returns true. If it
                        // returns false they stay in place, and only the cancel request is
                        // recorded.
                        if (future != null && future.delegate.cancel(true)) {
                            state.tag = null
                            state.future = null
                            state.cancellationFuture = null
                        }
                    }
                } else {
                    (target as CallbackState).set((data as ResultSource).result())
                }
            }
            // This removes only this runnable from the handler's queue. Other pending messages
            // stay queued.
            4 -> (target as HandlerHolder).handler.removeCallbacks(data as Runnable)
            else -> (target as Dispatcher).dispatch(data)
        }
    }
}
