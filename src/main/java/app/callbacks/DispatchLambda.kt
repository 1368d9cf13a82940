@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.os.Handler
import android.os.Looper
import androidx.activity.b_2
import com.drake.brv.PageRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PointRecordBean
import com.tv.dramaflix.ui.base.BaseActivity
import com.tv.dramaflix.ui.me.CoinsRecordActivity
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity
import app.databinding.ActivityFeedbackSubmitListBinding
import app.feature.LoadingViewModel
import app.me.listeners.CoinsRecordCallback
import app.me.listeners.MeFragment
import app.home.LogOutDialog
import app.ellatia.PlayerAdViewModel
import app.rewards.RewardsViewModel
import app.scope.AutoCloseScope
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Two-argument callback whose behaviour is picked by kind. Each kind expects its own type for
 * target and the arguments, and a mismatch fails with a ClassCastException.
 */
class DispatchLambda(val target: Any, val kind: Int) :
    Lambda<Any>(2), Function2<Any?, Any?, Any> {

    // finally / catch blocks of the scopes this lambda is attached to
    fun handleScopeEnd(scope: AutoCloseScope, error: Throwable?) {
        // Kinds 0 and 2 never reach here. Any kind not listed, including 7, falls to the last
        // branch and must pass a PlayerAdViewModel target.
        when (kind) {
            1 -> (target as LoadingViewModel).loadingState.value = false
            3 -> ((target as MeFragment).activity as? BaseActivity<*>)?.showLoading(false)
            4 -> (target as FeedbackSubmitListActivity).also { adapter ->
                with(adapter.getBinding<ActivityFeedbackSubmitListBinding>()) {
                    swipeRefresh.isRefreshing = false
                }
            }
            5 -> (target as LogOutDialog).apply {
                // Dismisses the sign-in callback before the error message is posted through the
                // main-looper handler.
                signInCallback?.dismiss()
                b_2.B("log out error", 1, Handler(Looper.getMainLooper()))
            }
            6 -> (target as RewardsViewModel).loadingState.value = false
            else -> (target as PlayerAdViewModel).loadingState.value = false
        }
    }

    override fun invoke(v1: Any?, v2: Any?): Any = when (kind) {
        0 -> {
            val srl = target as PageRefreshLayout
            if (srl.a1) srl.D = false
            srl.v(RefreshState.Refreshing)
            srl.C(srl)
            Unit
        }
        1 -> {
            handleScopeEnd(v1 as AutoCloseScope, v2 as Throwable?)
            Unit
        }
        2 -> {
            val adapter = v1 as RecyclerAdapter
            // The second argument is accepted but ignored for this kind.
            @Suppress("UNUSED_VARIABLE") val rv = v2
            adapter.addType<PointRecordBean>(R.layout.item_coins_record)
            adapter.itemCallback = CoinsRecordCallback(target as CoinsRecordActivity, 1)
            Unit
        }
        3 -> {
            handleScopeEnd(v1 as AutoCloseScope, v2 as Throwable?)
            Unit
        }
        4 -> {
            handleScopeEnd(v1 as AutoCloseScope, v2 as Throwable?)
            Unit
        }
        5 -> {
            handleScopeEnd(v1 as AutoCloseScope, v2 as Throwable?)
            Unit
        }
        6 -> {
            handleScopeEnd(v1 as AutoCloseScope, v2 as Throwable?)
            Unit
        }
        7 -> {
            handleScopeEnd(v1 as AutoCloseScope, v2 as Throwable?)
            Unit
        }
        else -> {
            // Folds one context element into a running count. For example, Job and dispatcher both
            // matching the collector's context gives a count of 0 → 1 → 2.
            val i = (v1 as Number).toInt()
            val item = v2 as CoroutineContext.Element
            val key = item.key
            val old = (target as SafeCollector<*>).collectContext[key]
            when {
                key !== Job -> {
                    // Int.MIN_VALUE spoils the count for good. Adding at most one per remaining
                    // element can never bring it back to a valid size.
                    if (item !== old) Int.MIN_VALUE else i + 1
                }
                else -> {
                    val collectJob = old as Job?
                    // walk up through scope coroutines until the collecting job is reached
                    var a: Job? = item as Job
                    // Climbs only through ScopeCoroutine parents. It stops at the collecting job
                    // or at the first coroutine of any other kind.
                    while (a != null) {
                        if (a === collectJob || a !is ScopeCoroutine<*>) break
                        a = a.parent
                    }
                    // Fails when the emitting job is not the collecting job or a scope descendant
                    // of it. A null collecting job passes only if the walk ran out of parents.
                    check(a === collectJob) {
                        "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $a, expected child of $collectJob.\n" +
                            "\t\tFlowCollector is not thread-safe and " +
                            "concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use " +
                            "'channelFlow' builder instead of 'flow'"
                    }
                    // A Job is counted only when the collector's context has one, so a context
                    // without a Job still compares equal.
                    if (collectJob != null) i + 1 else i
                }
            }
        }
    }
}
