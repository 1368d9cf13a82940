// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 10-10 ----
import com.tv.dramaflix.data.model.AbTestConfig
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 16-16 ----
import com.tv.dramaflix.ui.me.feedback.FeedbackReplayListActivity
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 26-36 ----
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
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 47-49 ----
     * Kinds 0 and 4 and any unknown kind treat the argument as an optional Throwable. Kinds 1 and
     * 2 expect a view holder, and kind 3 expects a request builder. A mismatched argument fails
     * the cast here.
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 52-78 ----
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
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 93-93 ----
        val item = holder.item as FeedBackBean
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 99-100 ----
                    ?: (ItemFeedbackReplyAdminBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemFeedbackReplyAdminBinding).also {
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 108-110 ----
                    ?: (ItemFeedbackReplyBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemFeedbackReplyBinding).also { holder.binding = it }
                val activity = target as FeedbackReplayListActivity
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 135-135 ----
                    (16.0f * scaledDensity).toInt(),
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 137-137 ----
                    item.question.length,
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 141-142 ----
                    (14.0f * scaledDensity).toInt(),
                    item.question.length,
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 156-156 ----
                val item = holder.item as TitleBean
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 158-159 ----
                    ?: (TitleBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as TitleBinding).also { holder.binding = it }
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 163-163 ----
                val item = holder.item as InviteItemBean
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 165-166 ----
                    ?: (ItemInviteBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemInviteBinding).also { holder.binding = it }
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 172-172 ----
                val item = holder.item as WatchItemBean
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 174-175 ----
                    ?: (TaskProgressItemBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as TaskProgressItemBinding).also { holder.binding = it }
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 179-179 ----
                val transformedTasks = item.child.sortedWith(KindComparator(7))
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 187-187 ----
                item.child.maxBy { t -> t.triggerCondition }?.run {
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 189-192 ----
                    ImageLoaderUtils.get(context).load(ImageRequestConfig(context).also {
                        it.url = iconUrl
                        it.into(binding.ivTaskLogo)
                    }.build())
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 213-213 ----
                val item = holder.item as TaskConfig
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 215-216 ----
                    ?: (TaskItemBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as TaskItemBinding).also { holder.binding = it }
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 218-221 ----
                ImageLoaderUtils.get(context).load(ImageRequestConfig(context).also {
                    it.url = item.iconUrl
                    it.into(binding.ivTaskLogo)
                }.build())
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 229-229 ----
                            .getItem(holder.layoutPosition + 1)
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 299-322 ----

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
// ---- src/main/java/app/ui/adapter/ItemBinder.kt, first commit lines 324-335 ----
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
