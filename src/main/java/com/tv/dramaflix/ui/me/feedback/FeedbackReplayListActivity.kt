package com.tv.dramaflix.ui.me.feedback

import android.graphics.Color
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityFeedbackReplyListBinding
import app.me.listeners.ExtraDelegateConfig
import app.view.LazyValue
import cn.dataeye.android.utils.PushReporter
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.ui.base.BaseActivity
import requests.CoroutineLauncher
import feedback.FeedbackItemSetup
import feedback.FeedbackReplayClickListener
import feedback.ReplyListLoader
import feedback.ReplyTextWatcher
import utils.CoroutineUtils
import app.prefs.UserPrefs
import views.TypeChecks
import bindings.BindingHolder

class FeedbackReplayListActivity : BaseActivity<ActivityFeedbackReplyListBinding>() {
    /**
     * Lazy, with 0 passed as the default value.
     */
    private val feedbackId: Int by LazyValue(ExtraDelegateConfig(null, 0, 2))
    private val feedbackData: FeedBackBean by LazyValue(ExtraDelegateConfig(null, null, 3))
    var replyList: List<*>? = null

    override fun createBinding(): BindingHolder {
        val view = layoutInflater.inflate(R.layout.activity_feedback_reply_list, null, false)
        var id = R.id.btnReply
        val btnReply = TypeChecks.findChildViewById(id, view) as ImageView?
        if (btnReply != null) {
            id = R.id.etReply
            val etReply = TypeChecks.findChildViewById(id, view) as EditText?
            if (etReply != null) {
                id = R.id.flReply
                val flReply = TypeChecks.findChildViewById(id, view) as FrameLayout?
                if (flReply != null) {
                    id = R.id.ivBack
                    val ivBack = TypeChecks.findChildViewById(id, view) as ImageView?
                    if (ivBack != null) {
                        id = R.id.recycler
                        val recycler = TypeChecks.findChildViewById(id, view) as RecyclerView?
                        if (recycler != null) {
                            id = R.id.rlTitle
                            // rlTitle is only checked for presence and is not passed to the
                            // binding.
                            if ((TypeChecks.findChildViewById(id, view) as RelativeLayout?) != null) {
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
        CoroutineUtils.setStatusBarColor(this, Color.parseColor("#1B1B1B"), false)
        binding.ivBack.setOnClickListener(FeedbackReplayClickListener(this, 0))
        if (UserPrefs.prefs == null) {
            UserPrefs.prefs = UserPrefs.createPrefs()
        }
        // The elvis operator below turns a null result into "", so the adapter always gets a
        // non-null avatar string.
        val string = UserPrefs.prefs!!.getString("sp_avatar", "")
        val userAvatar = string ?: ""
        // The adapter is installed before the reply button and the text watcher that work with
        // this screen.
        PushReporter.setupAdapter(binding.recycler, FeedbackItemSetup(0, this, userAvatar))
        binding.btnReply.setOnClickListener(FeedbackReplayClickListener(this, 1))
        binding.etReply.addTextChangedListener(ReplyTextWatcher(this, 0))
    }

    override fun initData() {
        // The loader is launched with this activity, which ties the reply list fetch to it.
        CoroutineLauncher.launch(this, ReplyListLoader(this, null))
    }

    override fun initObserver() {
    }

    companion object {
        /**
         * The static accessor lets code outside the class read the private lazy feedbackData. The
         * first call resolves it.
         */
        @JvmStatic
        fun getFeedbackData2(activity: FeedbackReplayListActivity): FeedBackBean = activity.feedbackData
    }
}
