/*
 * Bundles a call as a Runnable: three untyped arguments plus an action id, with run() casting
 * first, second and third to the types the chosen branch expects and passing them on. Callers must
 * bind the arguments in the order that branch casts them, because a mismatch only shows up as a
 * ClassCastException when run() executes, not at construction. Most branches just call a static
 * helper, while branches such as 0, 3, 4, 9 and 10 hold logic of their own. Any id without a
 * branch falls to else.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.os.Handler
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import async.CoroutineLauncher
import callbacks.Callback
import callbacks.ResultCallback
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1aSDK
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.d6_2
import com.inmobi.media.f2_2
import com.inmobi.media.fb_2
import com.inmobi.media.h2_2
import com.inmobi.media.ib_2
import com.inmobi.media.o8_2
import com.inmobi.media.pd_2
import com.inmobi.media.qe_2
import com.inmobi.media.rc_2
import com.inmobi.media.tc_2
import com.inmobi.media.w6_2
import com.inmobi.media.w8_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.cd_2
import com.ironsource.dj
import com.ironsource.e4_2
import com.ironsource.e6_2
import com.ironsource.kh
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.r3_2
import com.ironsource.`r3_2$c`
import com.ironsource.th
import com.ironsource.uf
import com.ironsource.vh
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import emoji.EmojiConfigFactory
import results.ResultEntry
import taskutil.ContinueWithCallback
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONObject

// Runs one of a fixed set of actions, chosen by its id, on up to three bound arguments.
class BoundActionRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val actionId: Int
) : Runnable {

    override fun run() {
        when(actionId) {
            0 -> {
                // Adding the callback to both the set and the map keeps each registered callback
                // paired with its executor. Registering the same callback twice leaves one set
                // entry, and the map keeps the newer executor.
                val controller = first as CaptureControl
                val executor = second as Executor
                val callback = third as androidx.camera.core.impl.h_2
                val registry = controller.captureCallbacks
                (registry.callbacks as MutableSet<Any?>).add(callback)
                (registry.executors as MutableMap<Any?, Any?>).put(callback, executor)
            }
            1 -> androidx.camera.camera2.internal.compat.b_2.a(
                (first as androidx.camera.camera2.internal.compat.k_2).a,
                second as CameraCaptureSession,
                third as Surface)
            2 -> {
                val owner = first as androidx.appcompat.widget.w_2
                // Both values are cast to nullable types, so nulls pass here; in most other
                // branches a null argument fails its non-null cast.
                val previous = second as androidx.camera.core.impl.m0_2?
                val current = third as androidx.camera.core.impl.m0_2?
                if (previous != null) {
                    (owner.c as androidx.lifecycle.d0_2).i(previous)
                }
                (owner.c as androidx.lifecycle.d0_2).f(current)
            }
            3 -> {
                val this_ = first as androidx.emoji2.text.o_2
                val st = second as CoroutineLauncher
                val exec = third as ThreadPoolExecutor
                // A missing config is turned into an exception so it takes the same path as any
                // other failure: st is told and exec is shut down, leaving no idle pool behind.
                try {
                    val config = EmojiConfigFactory.create(this_.c)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = config.a as androidx.emoji2.text.u_2
                    // exec is stored while holding the monitor of metadataLoader.f, so code that
                    // synchronizes on that object sees the assignment.
                    synchronized(metadataLoader.f) {
                        metadataLoader.h = exec
                    }
                    config.a.c(androidx.emoji2.text.n_2(st, exec))
                } catch (e: Throwable) {
                    st.onFailed(e)
                    exec.shutdown()
                }
            }
            4 -> {
                val awaitingContainerChanges = first as MutableList<Any?>
                val operation = second as androidx.fragment.app.x1_2
                // Checking membership and removing first makes this run at most once per
                // operation: a second queued runnable for the same operation finds it gone and
                // does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    androidx.fragment.app.i_2.a(operation)
                }
            }
            5 -> {
                val inView = second as View
                val retval = third as Rect
                androidx.fragment.app.r1_2.g(retval, inView)
            }
            // Because of also, third's a() runs only after endViewTransition has returned.
            6 -> {((first as androidx.fragment.app.i_2).a).endViewTransition(second as View).also {
                (third as androidx.fragment.app.d_2).a()
            }
            }
            7 -> {
                com.applovin.impl.sdk.network.b_2.e(
                    first as com.applovin.impl.sdk.network.b_2,
                    second as com.applovin.impl.sdk.network.d_2,
                    third as AppLovinPostbackListener)
            }
            8 -> AFa1aSDK.a(first as AFa1aSDK, second as Context, third as Intent)
            9 -> {
                val callable = first as Callable<*>
                val executor = second as Executor
                val taskCompletionSource = third as TaskCompletionSource<Any?>
                try {
                    // The callable must produce a Task, and its completion is chained on executor.
                    // If call() throws or returns something else, the ClassCastException is an
                    // Exception too, so the completion source is failed instead of being left
                    // pending.
                    val myTask = callable.call() as Task<*>
                    myTask.continueWith(executor, ContinueWithCallback(1, taskCompletionSource))
                } catch (e2: Exception) {
                    taskCompletionSource.setException(e2)
                }
            }
            10 -> {
                val this_ = first as EnhancedIntentService
                val intent = second as Intent
                val finalConstraint = third as TaskCompletionSource<Void>
                val constraintInfo = EnhancedIntentService.b
                try {
                    // The finally block completes finalConstraint with null even when handleIntent
                    // throws, so waiters on its task are released while the exception still
                    // propagates out of run().
                    this_.handleIntent(intent)
                } finally {
                    finalConstraint.setResult(null)
                }
            }
            // Passes second and third to the consumer as a key and its entry; the generic types
            // are not checked by this cast.
            11 -> {
                (first as BiConsumer<String, ResultEntry>).accept((second as String),
                    third as ResultEntry)
            }
            // From here to branch 28, each branch only casts and forwards, and the casts must
            // match the parameter types of the called helper or run() throws.
            12 -> {val this_ = first as com.inmobi.ads.controllers.a_2
                val tag = second as Callback
                val reason = third as ResultCallback
                com.inmobi.ads.controllers.a_2.a(this_, tag, reason)
            }
            13 -> {
                com.inmobi.ads.controllers.e_2.v(
                    first as com.inmobi.ads.controllers.a_2,
                    second as com.inmobi.ads.controllers.e_2,
                    third as InMobiAdRequestStatus)
            }
            14 -> {
                val this_ = first as d6_2
                val retVal = second as ib_2
                val context = third as Context
                d6_2.a(this_, retVal, context)
            }
            15 -> {
                fb_2.a(
                    first as fb_2,
                    second as w6_2,
                    third as JSONObject)
            }
            16 -> {
                h2_2.b_2.a(
                    first as f2_2,
                    second as h2_2.b_2,
                    third as Handler)
            }
            17 -> {
                o8_2.a(
                    first as o8_2,
                    second as w8_2,
                    third as ViewGroup)
            }
            // third is cast to the non-null Error type, so passing null throws here before the
            // helper is reached.
            18 -> { pd_2.b(
                first as InMobiUnifiedIdInterface,
                second as JSONObject,
                third as Error)
            }
            19 -> {
                val this_ = first as AdConfig.WebAssetCacheConfig
                val retVal = second as qe_2
                val context = third as Context
                qe_2.a(this_, retVal, context)
            }
            20 -> {
                val this_ = first as String
                // Only the Map type is checked at run time; its key and value types are not.
                val retval = second as Map<Any, Any>
                val listener = third as tc_2
                rc_2.b(this_, retval, listener)
            }
            21 -> {
                dj.Q(
                    first as dj,
                    second as AdapterNativeAdData,
                    third as AdapterNativeAdViewBinder)
            }
            22 -> {
                val this_ = first as e4_2
                val listener = second as ImpressionDataListener
                val impressionData = third as ImpressionData
                e4_2.b(this_, listener, impressionData)
            }
            23 -> {
                val retval = first as e6_2
                val source = second as uf
                val target = third as cd_2
                e6_2.b(retval, source, target)
            }
            24 -> {
                val id = first as kh
                val placement = second as String
                val activity = third as Activity
                kh.j(id, placement, activity)
            }
            // The locals are read in a different order, but the call still takes first, second and
            // third in position: the error, then the AdInfo, then kh.
            25 -> {
                val providerFailedToShowRewardedVideo = second as AdInfo
                val retval = third as kh
                val ironSourceError = first as IronSourceError
                kh.k(ironSourceError, providerFailedToShowRewardedVideo, retval)
            }
            26 -> {
                `r3_2$c`.c(first as r3_2, second as String, third as r3_2.d_2)
            }
            27 -> {
                // This has the same layout as branch 25: the error comes first and the receiver
                // third.
                val adInfo = second as AdInfo
                val this_ = third as th
                val retval = first as IronSourceError
                th.r(retval, adInfo, this_)
            }
            28 -> {
                val this_ = first as th
                val retVal = second as String
                val activity = third as Activity
                th.m(this_, retVal, activity)
            }
            else -> {
                // Every id outside 0 to 28, negative ones included, lands here, so a wrong id runs
                // this call with whatever arguments were bound.
                vh.d(
                    first as Context,
                    second as LevelPlayInitRequest,
                    third as LevelPlayInitListener)
            }
        }
    }
}
