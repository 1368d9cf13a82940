/*
 * Lists the user's submitted feedback, with a footer row and a button for writing new feedback.
 * initView fills the rows from feedbackList, or from an empty list when it is null, and then
 * appends a FooterBean. initData loads the list through refresh once at start, on each
 * pull-to-refresh, and on every event RefreshEventCollector delivers while its scope lasts.
 * refresh runs FeedbackListLoader and clears the pull indicator when the request ends. dateFormat
 * is a public "yyyy-MM-dd HH:mm" formatter in the default locale.
 */
package com.tv.dramaflix.ui.me.feedback

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.callbacks.boundAdapter
import app.callbacks.setup
import app.coroutine2.LifecycleCoroutineScope
import app.databinding.ActivityFeedbackSubmitListBinding
import app.me.listeners.ExtraDelegateConfig
import app.prefs.UserPrefs
import app.view.LazyValue
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FooterBean
import com.tv.dramaflix.ui.base.BaseActivity
import feedback.FeedbackListClickListener
import feedback.FeedbackListLoader
import feedback.FeedbackListSetup
import feedback.RefreshEventCollector
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class FeedbackSubmitListActivity : BaseActivity<ActivityFeedbackSubmitListBinding>() {
    /**
     * The default is null, which initView replaces with an empty list.
     */
    private val feedbackList: List<Any?>? by LazyValue(ExtraDelegateConfig<List<Any?>?>(null, null, 4))
    /**
     * SimpleDateFormat is not synchronized, so this one instance must be used from one thread at a
     * time.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun createBinding(): ActivityFeedbackSubmitListBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback_submit_list, null, false)
        // The lookup order decides which missing view gets reported. rlTitle is only checked for
        // presence.
        var id = R.id.btnSubmit
        val btnSubmit = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (btnSubmit != null) {
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<View>(view, id) as ImageView?
            if (ivBack != null) {
                id = R.id.recycler
                val recycler = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                if (recycler != null) {
                    id = R.id.rlTitle
                    if ((ViewBindings.findChildViewById<View>(view, id) as RelativeLayout?) != null) {
                        // The root view is also the swipe-to-refresh container
                        val swipeRefresh = view as SwipeRefreshLayout
                        // The root is passed twice, once as the binding root and once as its
                        // swipeRefresh field.
                        return ActivityFeedbackSubmitListBinding(swipeRefresh, btnSubmit, ivBack, recycler, swipeRefresh)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        window.statusBarColor = Color.parseColor("#1B1B1B")
        binding.ivBack.setOnClickListener(FeedbackListClickListener(this, 0))
        binding.btnSubmit.setOnClickListener(FeedbackListClickListener(this, 1))
        val userAvatar = UserPrefs.userPrefs.getString("sp_avatar", "") ?: ""
        val userName = UserPrefs.userPrefs.getString("sp_nick_name", "") ?: ""
        // toMutableList builds a new list, so the footer added below does not change the list held
        // by the delegate.
        binding.recycler.setup { FeedbackListSetup(this@FeedbackSubmitListActivity, userAvatar, userName).invoke(this, it) }
            .models = (feedbackList ?: emptyList()).toMutableList()
        // Append a footer entry after the feedback items
        val adapter = binding.recycler.boundAdapter()
        (adapter.models as MutableList<Any?>).add(FooterBean(""))
        // With two feedback items, models becomes [item1, item2, footer], so the footer is last at
        // this point.
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        // The scope is built from this activity and ON_DESTROY. The handler ignores both of its
        // arguments and simply reloads.
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch {
            RefreshEventCollector(handler = { _, _ -> refresh() }).collect(this)
        }
        // A pull runs the same refresh, and refresh's finally stops the spinner afterwards.
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        // The Me tab opens this screen without a list, so the first page is loaded here.
        refresh()
    }

    /** GET feedback/list into the rows (footer last); the pull indicator stops either way. */
    fun refresh() {
        scopeNetLife {
            // Inside the block, this is the coroutine scope, and load receives that scope.
            FeedbackListLoader(this@FeedbackSubmitListActivity).load(this)
        }.finally { binding.swipeRefresh.isRefreshing = false }
    }

    override fun initObserver() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
