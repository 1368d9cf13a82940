package app.drama.records

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import binders.AdapterBinder
import builders.CoroutineBuilders
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.databinding.ItemMyReelsBinding
import config.ApiConfig
import coroutines.DispatcherHolder
import coroutines.JobKey
import coroutines.TypeChecks
import events.EventCategory
import events.EventKey
import interceptors.RequestInterceptor
import app.coroutine.LambdaDispatcher
import launchers.CoroutineLauncher
import mapping.AdInfoMapper
import navigation.ImageLoader
import tasks.Deferred
import utils.CoroutineUtils
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

/**
 * Dispatches on kind. 0 fills the empty-state text, 1 opens the tapped play, 2 toggles collect,
 * and any other value registers the row layout and handlers on the adapter.
 */
class ReelsSetupLambda(
    private val fragment: RecordsFragment,
    private val kind: Int,
) : Function2<Any?, Any?, Any> {

    override fun invoke(arg1: Any?, arg2: Any?): Any {
        when (kind) {
            0 -> {
                val root = arg1 as View
                root.findViewById<TextView>(com.tv.dramaflix.R.id.tvEmpty).text =
                    fragment.getString(com.tv.dramaflix.R.string.there_is_no_record_yet_to_watch_the_drama_now)
            }
            1 -> {
                val vh = arg1 as BaseViewHolder
                // The position is only type-checked here. It is not used.
                arg2 as Int
                val model = vh.model as ShortPlayInfo
                ImageLoader.navigate(
                    fragment,
                    arrayOf("open_Source" to "record_page", "SHORT_PLAY_ID" to model.ellatiaId),
                )
            }
            2 -> {
                val vh = arg1 as BaseViewHolder
                arg2 as Int
                val model = vh.model as ShortPlayInfo
                val binding = vh.binding as ItemMyReelsBinding? ?: ItemMyReelsBinding.bind(vh.itemView).also { vh.binding = it }
                CoroutineLauncher.launchOnLifecycle(fragment) {
                    // The model-specific request setup runs before the interceptor, so the
                    // interceptor sees the finished request.
                    val requestBlock = LambdaDispatcher(model, 11)
                    Deferred(
                        CoroutineBuilders.startAsync(this, DispatcherHolder.io.plus(kotlin.jvm.internal.k_2.a()), {
                            val bodyRequest = androidx.recyclerview.widget.g0_2.h(this)
                            bodyRequest.setPath("ellatia/collect")
                            // The same path serves both collecting and uncollecting. Which one
                            // happens is decided by the server, not by a field chosen here.
                            bodyRequest.method = 5
                            bodyRequest.setGroup(this.coroutineContext.get(JobKey.key))
                            bodyRequest.setTag(null)
                            requestBlock.invoke(bodyRequest)
                            val interceptor = ApiConfig.requestInterceptor
                            if (interceptor != null) {
                                (interceptor as RequestInterceptor).intercept(bodyRequest)
                            }
                            TypeChecks.attachType(bodyRequest.okHttpRequest, typeOf<Boolean>())
                            val request = bodyRequest.buildRequest()
                            val response = bodyRequest.okHttpClient.newCall(request).execute()
                            try {
                                AdInfoMapper.converterOf(response.request)
                                    .convert(CoroutineUtils.toJavaType(typeOf<Boolean>(), false), response) as Boolean
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: NetException) {
                                throw e
                            } catch (e: Throwable) {
                                throw ConvertException(response, "An unexpected error occurred in the converter", e)
                            }
                        }, 2),
                    ).await()
                    // The flag is flipped only after the request returned without throwing. A
                    // failure leaves model.collect and the icon unchanged. Analytics fire only
                    // when moving from not collected to collected.
                    if (model.collect == 1) {
                        model.collect = 0
                    } else {
                        Analytics.logEvent(EventCategory.SHORTS_TAB_ACTION, arrayOf(EventKey.ACTION to "click_collect"))
                        Analytics.logEvent(EventCategory.DRAMA_LIKE, arrayOf(EventKey.ID to model.id))
                        model.collect = 1
                    }
                    binding.ivFollow.isSelected = model.collect == 1
                }
            }
            else -> {
                val adapter = arg1 as RecyclerAdapter
                arg2 as RecyclerView
                // Interface types register in interfacePool and class types in typePool, so the
                // check picks the pool matching ShortPlayInfo.
                if (ShortPlayInfo::class.java.isInterface) {
                    AdapterBinder.registerLayout(com.tv.dramaflix.R.layout.item_my_reels, 6, adapter.interfacePool, ShortPlayInfo::class)
                } else {
                    AdapterBinder.registerLayout(com.tv.dramaflix.R.layout.item_my_reels, 7, adapter.typePool, ShortPlayInfo::class)
                }
                // Any kind other than 0 or 1 selects the row-binding branch of ReelsBindLambda.
                adapter.onBind = ReelsBindLambda(fragment, 2)
                adapter.onClick(com.tv.dramaflix.R.id.item, ReelsSetupLambda(fragment, 1))
                adapter.onClick(com.tv.dramaflix.R.id.ivFollow, ReelsSetupLambda(fragment, 2))
            }
        }
        return Unit
    }
}
