package com.tv.dramaflix.ui.me.feedback

import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coroutine2.LifecycleCoroutineScope
import app.databinding.ActivityFeedbackSubmitListBinding
import app.me.listeners.ExtraDelegateConfig
import app.me.listeners.RefreshActionRunner
import app.prefs.UserPrefs
import app.view.LazyValue
import cn.dataeye.android.utils.PushReporter
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FooterBean
import com.tv.dramaflix.ui.base.BaseActivity
import feedback.FeedbackListClickListener
import feedback.FeedbackSubmitSetupLambda
import feedback.RefreshEventCollector
import coroutines.CoroutineBuilders
import views.TypeChecks
import bindings.BindingHolder
import events.RevenueListener
import utils.CoroutineUtils
import java.text.SimpleDateFormat
import java.util.Locale

class FeedbackSubmitListActivity : BaseActivity<ActivityFeedbackSubmitListBinding>() {
    private val feedbackList: List<*> by LazyValue(ExtraDelegateConfig(null, null, 4))
    /**
     * This format gives minute precision on a 24-hour clock and uses the device locale.
     * SimpleDateFormat is not thread-safe, so keep use of this shared instance on one thread.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun createBinding(): BindingHolder {
        val view = layoutInflater.inflate(R.layout.activity_feedback_submit_list, null, false)
        var id = R.id.btnSubmit
        val btnSubmit = TypeChecks.findChildViewById(id, view) as TextView?
        if (btnSubmit != null) {
            id = R.id.ivBack
            val ivBack = TypeChecks.findChildViewById(id, view) as ImageView?
            if (ivBack != null) {
                id = R.id.recycler
                val recycler = TypeChecks.findChildViewById(id, view) as RecyclerView?
                if (recycler != null) {
                    id = R.id.rlTitle
                    if ((TypeChecks.findChildViewById(id, view) as RelativeLayout?) != null) {
                        // The root view is also the swipe-to-refresh container
                        val swipeRefresh = view as SwipeRefreshLayout
                        // The root is also the SwipeRefreshLayout, so the same object fills both
                        // the root and the swipeRefresh fields.
                        return ActivityFeedbackSubmitListBinding(swipeRefresh, btnSubmit, ivBack, recycler, swipeRefresh)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        CoroutineUtils.setStatusBarColor(this, Color.parseColor("#1B1B1B"), false)
        binding.ivBack.setOnClickListener(FeedbackListClickListener(this, 0))
        binding.btnSubmit.setOnClickListener(FeedbackListClickListener(this, 1))
        if (UserPrefs.prefs == null) {
            UserPrefs.prefs = UserPrefs.createPrefs()
        }
        // When avatar or nickname is missing or null, it becomes "" before reaching the adapter.
        val string = UserPrefs.prefs!!.getString("sp_avatar", "")
        val userAvatar = string ?: ""
        if (UserPrefs.prefs == null) {
            UserPrefs.prefs = UserPrefs.createPrefs()
        }
        val string2 = UserPrefs.prefs!!.getString("sp_nick_name", "")
        val userName = string2 ?: ""
        // The list passed in through the lazy property becomes the adapter's items.
        PushReporter.setupAdapter(binding.recycler, FeedbackSubmitSetupLambda(this, userAvatar, userName)).setItems(feedbackList)
        // Append a footer entry after the feedback items
        val adapter = PushReporter.adapterOf(binding.recycler)
        (adapter.items as MutableList<Any?>).add(FooterBean(""))
        // The footer is added after setItems, so it is always the last row. The cast needs the
        // adapter's item list to be mutable. A full refresh follows because the item count
        // changed.
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        // Collection runs in a scope bound to ON_DESTROY, so it stops together with the activity.
        CoroutineBuilders.launch(
            LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY), null, 0,
            RefreshEventCollector(arrayOf<String>(), RefreshActionRunner(this, null, 1), null), 3
        )
        // Pulling to refresh is handled by a separate listener from the event collector above.
        binding.swipeRefresh.setOnRefreshListener(RevenueListener(this, 17))
    }

    override fun initObserver() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
