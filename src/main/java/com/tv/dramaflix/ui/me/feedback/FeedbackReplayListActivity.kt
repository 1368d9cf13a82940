/*
 * Shows the reply thread for one piece of feedback and lets the user post a reply. createBinding
 * checks the views, and initView sets up the recycler rows through FeedbackItemSetup with the
 * stored avatar. The back button, reply button and reply text field are handled by
 * FeedbackReplayClickListener and ReplyTextWatcher, each given this activity and an integer.
 * initData starts loadReplyListContent in a scopeNetLife scope. feedbackData is private, and both
 * originalFeedback and the companion's getOriginalFeedback expose that same object to outside
 * code.
 */
package com.tv.dramaflix.ui.me.feedback

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.setup
import app.databinding.ActivityFeedbackReplyListBinding
import app.me.listeners.ExtraDelegateConfig
import app.view.LazyValue
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.ui.base.BaseActivity
import feedback.FeedbackItemSetup
import feedback.FeedbackReplayClickListener
import feedback.ReplyTextWatcher
import feedback.loadReplyListContent
import app.prefs.UserPrefs

class FeedbackReplayListActivity : BaseActivity<ActivityFeedbackReplyListBinding>() {
    /**
     * feedbackId and replyList are public, so code outside this class can read them. replyList
     * stays null until something assigns it.
     */
    val feedbackId: Long by LazyValue(ExtraDelegateConfig(null, 0L, 2))
    private val feedbackData: FeedBackBean by LazyValue(ExtraDelegateConfig(null, FeedBackBean(), 3))
    var replyList: MutableList<FeedBackBean>? = null

    /** The feedback this thread belongs to (the original question is shown first). */
    val originalFeedback: FeedBackBean get() = feedbackData

    override fun createBinding(): ActivityFeedbackReplyListBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback_reply_list, null, false)
        // The lookup order decides which missing view gets reported. rlTitle is only checked for
        // presence and is not kept in the binding.
        var id = R.id.btnReply
        val btnReply = ViewBindings.findChildViewById<View>(view, id) as ImageView?
        if (btnReply != null) {
            id = R.id.etReply
            val etReply = ViewBindings.findChildViewById<View>(view, id) as EditText?
            if (etReply != null) {
                id = R.id.flReply
                val flReply = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
                if (flReply != null) {
                    id = R.id.ivBack
                    val ivBack = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (ivBack != null) {
                        id = R.id.recycler
                        val recycler = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                        if (recycler != null) {
                            id = R.id.rlTitle
                            if ((ViewBindings.findChildViewById<View>(view, id) as RelativeLayout?) != null) {
                                return ActivityFeedbackReplyListBinding(
                                    view as ConstraintLayout, btnReply, etReply, flReply, ivBack, recycler
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        window.statusBarColor = Color.parseColor("#1B1B1B")
        binding.ivBack.setOnClickListener(FeedbackReplayClickListener(this, 0))
        // getString may return null, and the elvis turns that into an empty string so
        // FeedbackItemSetup gets a non-null value. The avatar is read once, so a later change does
        // not reach the rows already set up.
        val userAvatar = UserPrefs.userPrefs.getString("sp_avatar", "") ?: ""
        // The setup block forwards both its receiver and its argument to FeedbackItemSetup,
        // together with this activity and the captured avatar.
        binding.recycler.setup { FeedbackItemSetup(0, this@FeedbackReplayListActivity, userAvatar).invoke(this, it) }
        binding.btnReply.setOnClickListener(FeedbackReplayClickListener(this, 1))
        binding.etReply.addTextChangedListener(ReplyTextWatcher(this, 0))
    }

    override fun initData() {
        // Inside the block, this is the coroutine scope, not the activity, so loadReplyListContent
        // receives the scope.
        scopeNetLife { loadReplyListContent(this) }
    }

    override fun initObserver() {
    }

    companion object {
        @JvmStatic
        fun getOriginalFeedback(activity: FeedbackReplayListActivity): FeedBackBean = activity.feedbackData
    }
}
