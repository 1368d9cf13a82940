// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 3-3 ----
import app.callbacks.BaseViewHolder
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 6-8 ----
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.b_2
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 10-12 ----
import channels.ChannelCore
import channels.ChannelSentinel
import com.bumptech.glide.Glide
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 14-15 ----
import com.tv.dramaflix.data.model.AbTestConfig
import com.tv.dramaflix.data.model.FeedBackBean
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 19-20 ----
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity
import databinding.ItemFeedbackRequestionBinding
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 23-27 ----
import event.EventCategory
import event.EventKey
import http.HttpRequestBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 29-31 ----
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 34-40 ----
import org.json.JSONObject
import sizing.PreDrawListener
import sizing.ViewRef
import tracking.Analytics
import worker.WorkerState
import java.util.Date
import java.util.Locale
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 46-46 ----
class DispatchLambda(val captured1: Any?, val captured2: Any?, val captured3: Any?, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 48-49 ----
     * The Any? entry casts the argument by kind; kinds 0, 1, 7 and any unknown kind forward to the
     * Throwable overload.
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 53-63 ----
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
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 96-96 ----
                            Analytics.track(EventCategory.POPUP_SHOW, EventKey.SHOW to "normal_share_toast");
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 98-98 ----
                            b_2.B(tip, 1, Handler(Looper.getMainLooper()))
// ---- src/main/java/app/coroutine/DispatchLambda.kt, first commit lines 105-208 ----
            5 -> {
                val holder = p1 as BaseViewHolder
                // Only feedback rows are bound; other view types are left untouched.
                if (holder.itemViewType == R.layout.item_feedback_requestion) {
                    val itemData = holder.item as FeedBackBean
                    // Bind the row view once through the binding's static factory and cache it on the holder
                    val cached = holder.binding
                    val binding: ItemFeedbackRequestionBinding
                    // The binding is created once per holder and reused when the row is recycled.
                    if (cached == null) {
                        binding = ItemFeedbackRequestionBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, holder.itemView) as ItemFeedbackRequestionBinding
                        holder.binding = binding
                    } else {
                        binding = cached as ItemFeedbackRequestionBinding
                    }
                    val activity = captured1 as FeedbackSubmitListActivity
                    val requestManager = Glide.with(activity)
                    val avatar = captured2 as String
                    // An empty avatar string falls back to the app logo.
                    val model: Any = if (avatar.length == 0) R.drawable.icon_logo else avatar
                    requestManager.load(model).j(R.drawable.icon_default_avatar).into(binding.ivAvatar)
                    binding.tvUserName.text = captured3 as String

                    // 反馈
                    binding.tvFeedbackTitle.text = itemData.question
                    binding.tvAnswer.text = itemData.userQuestion

                    binding.tdCreateTime.text = activity.dateFormat.format(Date(itemData.createTime))
                    binding.tvNoReply.visibility = if (itemData.status == 0) View.VISIBLE else View.GONE
                    // Status 0 shows only the no-reply label; the replied label is then INVISIBLE,
                    // so it keeps its space.
                    binding.tvReplied.visibility = if (itemData.status != 0) View.VISIBLE else View.INVISIBLE

                    // The dot shows only while readStatus is 0.
                    binding.dot.visibility = if (itemData.readStatus != 0) View.GONE else View.VISIBLE
                }
            }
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
