// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 1-2 ----
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 5-9 ----
import android.os.Handler
import android.os.Looper
import androidx.activity.b_2
import com.drake.brv.PageRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 14-16 ----
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity
import app.databinding.ActivityFeedbackSubmitListBinding
import app.feature.LoadingViewModel
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 20-27 ----
import app.ellatia.PlayerAdViewModel
import app.rewards.RewardsViewModel
import app.scope.AutoCloseScope
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 33-34 ----
class DispatchLambda(val target: Any, val kind: Int) :
    Lambda<Any>(2), Function2<Any?, Any?, Any> {
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 37-39 ----
    fun handleScopeEnd(scope: AutoCloseScope, error: Throwable?) {
        // Kinds 0 and 2 never reach here. Any kind not listed, including 7, falls to the last
        // branch and must pass a PlayerAdViewModel target.
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 41-41 ----
            1 -> (target as LoadingViewModel).loadingState.value = false
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 43-47 ----
            4 -> (target as FeedbackSubmitListActivity).also { adapter ->
                with(adapter.getBinding<ActivityFeedbackSubmitListBinding>()) {
                    swipeRefresh.isRefreshing = false
                }
            }
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 52-52 ----
                b_2.B("log out error", 1, Handler(Looper.getMainLooper()))
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 54-55 ----
            6 -> (target as RewardsViewModel).loadingState.value = false
            else -> (target as PlayerAdViewModel).loadingState.value = false
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 60-70 ----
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
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 76-96 ----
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
// ---- src/main/java/app/callbacks/DispatchLambda.kt, first commit lines 100-135 ----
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
