package app.coroutine

import app.callbacks.BaseViewHolder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.b_2
import callback.HomeDialogCallback
import channels.ChannelCore
import channels.ChannelSentinel
import com.bumptech.glide.Glide
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.AbTestConfig
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.Invite
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.ui.MainActivity
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity
import databinding.ItemFeedbackRequestionBinding
import app.home.ShareAppRewardDialog
import app.home.ShareRewardDialog
import app.analytics.EventCategory
import app.analytics.EventKey
import http.HttpRequestBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import launcher.ViewModelLauncher
import main.PlayletLaunchBlock
import org.json.JSONObject
import sizing.PreDrawListener
import sizing.ViewRef
import app.analytics.Analytics
import worker.WorkerState
import java.util.Date
import java.util.Locale

/**
 * Callback object shared by several call sites; [kind] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(val captured1: Any?, val captured2: Any?, val captured3: Any?, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The Any? entry casts the argument by kind; kinds 0, 1, 7 and any unknown kind forward to the
     * Throwable overload.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke(p1 as Throwable?)
            1 -> invoke(p1 as Throwable?)
            2 -> {
                val view = p1 as View
                val item = captured1 as Map.Entry<*, *>
                // The entry value is a Pair whose second half is an optional callback; when it is
                // null the click is ignored, otherwise it gets captured3 and the clicked view's
                // id.
                val block = (item.value as Pair<*, *>).second as Function2<Any?, Int, Unit>?
                block?.invoke(captured3, view.id)
            }
            3 -> {
                val info = p1 as ShortPlayInfo
                val activity = captured1 as MainActivity
                // captured2 holds the reward points computed by kind 4, and captured3 the time
                // holder passed on to the dialog callback.
                ShareRewardDialog(activity, (captured2 as Ref.IntRef).element, info,
                    HomeDialogCallback(4, activity, captured3 as Ref.LongRef)).show()
            }
            4 -> {
                val invite = p1 as Invite
                // Reward stays 0 unless the invite succeeded, so a failed invite in the app branch
                // shows the plain tip.
                val rewardPoint = Ref.IntRef()
                if (invite.result) {
                    rewardPoint.element = invite.point
                }
                // Any source string other than these two does nothing.
                when (captured1 as String) {
                    "ellatia" -> {
                        val activity = captured2 as MainActivity
                        val viewModel = activity.meViewModel
                        val timeRef = captured3 as Ref.LongRef
                        val time = timeRef.element
                        // Kind 3 gets the same activity, reward holder and time holder, so the
                        // dialog shows the reward set here.
                        val callbackLambda = DispatchLambda(activity, rewardPoint, timeRef, 3)
                        ViewModelLauncher.launch(viewModel, PlayletLaunchBlock(callbackLambda, time, null))
                    }
                    "app" -> {
                        // A zero or negative reward logs the normal share toast and shows a tip
                        // instead of the reward dialog.
                        if (rewardPoint.element <= 0) {
                            Analytics.logEvent(EventCategory.POPUP_SHOW, EventKey.SHOW to "normal_share_toast");
                            val tip = (captured2 as MainActivity).getString(R.string.share_app_rewarded_tip)
                            b_2.B(tip, 1, Handler(Looper.getMainLooper()))
                        } else {
                            ShareAppRewardDialog(captured2 as MainActivity, rewardPoint.element).show()
                        }
                    }
                }
            }
            // The feedback row binder lives in feedback/FeedbackRowBinder (this file is not built).
            5 -> feedback.FeedbackRowBinder(captured1, captured2, captured3).invoke(p1 as BaseViewHolder)
            6 -> {
                val request = p1 as HttpRequestBuilder
                val properties = JSONObject()
                properties.put("eventName", "not_match_abtest")
                val subProperties = JSONObject()
                val requestOptions = captured1 as AbTestConfig
                val serverCountryCode = captured2 as String
                val mediaSourceRef = captured3 as Ref.ObjectRef<*>
                subProperties.put("name", requestOptions.name)
                // Locale.ROOT keeps lower-casing independent of the device locale, so the logged
                // codes compare reliably.
                subProperties.put("serverCountryCode", serverCountryCode.lowercase(Locale.ROOT))
                subProperties.put("configCountryCode", requestOptions.country.lowercase(Locale.ROOT))
                // The media source ref must hold a String; a null fails the cast.
                subProperties.put("mediaSource", (mediaSourceRef.element as String).lowercase(Locale.ROOT))
                subProperties.put("configMediaSource", requestOptions.mediaSource.lowercase(Locale.ROOT))
                val groupAConfig = requestOptions.groupAConfig
                // True only when group A has both an ep config and an ad config.
                subProperties.put("checkNull",
                    groupAConfig?.epConfig != null && requestOptions.groupAConfig!!.adConfig != null)
                properties.put("properties", subProperties)
                request.setBody(properties)
            }
            7 -> invoke(p1 as Throwable?)
            else -> invoke(p1 as Throwable?)
        }
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            // The callback runs first, then the channel is closed, then every queued task is
            // drained and handed to captured3 with the same cause.
            0 -> {
                (captured1 as Function1<Throwable?, Unit>).invoke(e)
                val workerState = captured2 as WorkerState
                (workerState.channel as Channel<Any?>).close(e)
                while (true) {
                    val task = (workerState.channel as Channel<Any?>).tryReceive().getOrNull() ?: break
                    (captured3 as Function2<Any?, Throwable?, Unit>).invoke(task, e)
                }
            }
            1 -> {
                val viewRef = captured1 as ViewRef
                val viewTreeObserver = captured2 as ViewTreeObserver
                val listener = captured3 as PreDrawListener
                // A dead observer cannot be used, so the listener is then removed from the view's
                // current observer.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(listener)
                } else {
                    viewRef.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            // Nothing happens when captured1 is the sentinel token.
            7 -> if (captured1 !== ChannelSentinel.TOKEN) {
                val undeliveredHandler = (captured2 as ChannelCore).undeliveredHandler
                b_2.A(captured3)
                throw NullPointerException()
            }
            else -> {
                val onUndeliveredElement = captured1 as Function1<Any?, Unit>
                val context = captured3 as CoroutineContext
                // Handler failures come back as a value rather than being thrown, and are reported
                // to the context's exception handler.
                onUndeliveredElement.callUndeliveredElementCatchingException(captured2, null)?.let {
                    handleCoroutineException(context, it)
                }
            }
        }
    }
}
