package app.drama.records

import android.view.View
import binders.AdapterBinder
import builders.CoroutineBuilders
import app.callbacks.BaseViewHolder
import app.callbacks.DividerBuilder
import com.drake.brv.PageRefreshLayout
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.databinding.ItemMyReelsBinding
import app.databinding.PageRefreshBinding
import config.ApiConfig
import coroutines.DispatcherHolder
import coroutines.JobKey
import coroutines.TypeChecks
import imagerequest.ImageRequestConfig
import imageutils.ImageLoaderUtils
import interceptors.RequestInterceptor
import launchers.CoroutineLauncher
import mapping.AdInfoMapper
import tasks.Deferred
import transforms.RoundedCornerTransform
import utils.CoroutineUtils
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

/**
 * Dispatches on kind. 1 configures a DividerBuilder, 0 loads a page into a PageRefreshLayout, and
 * any other value binds one BaseViewHolder row. arg must match the branch, or the cast throws
 * ClassCastException.
 */
class ReelsBindLambda(
    private val fragment: RecordsFragment,
    private val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            1 -> {
                val builder = arg as DividerBuilder
                with(builder) {
                    // getDimension returns pixels as a float. toInt() drops the fraction.
                    size = fragment.resources.getDimension(com.tv.dramaflix.R.dimen.x18dp).toInt()
                    orientation = 3
                    includeVisible = true
                    endVisible = true
                }
            }
            0 -> {
                val refreshLayout = arg as PageRefreshLayout
                CoroutineLauncher.launchOnPage(refreshLayout) {
                    // When fragment.kind is 1, the page loads "ellatia/collect/list". Any other
                    // value loads "ellatia/watch/history". Both decode the body as
                    // List<ShortPlayInfo>.
                    val data = if (fragment.kind == 1) {
                        Deferred(
                            CoroutineBuilders.startAsync(this, DispatcherHolder.io.plus(kotlin.jvm.internal.k_2.a()), {
                                val urlRequest = AdapterBinder.newUrlRequest(this)
                                urlRequest.setPath("ellatia/collect/list")
                                urlRequest.method = 1
                                urlRequest.setGroup(this.coroutineContext.get(JobKey.key))
                                urlRequest.setTag(null)
                                val interceptor = ApiConfig.requestInterceptor
                                // The interceptor is optional. When it is null, the request is
                                // sent as built.
                                if (interceptor != null) {
                                    (interceptor as RequestInterceptor).intercept(urlRequest)
                                }
                                // The expected result type is attached to the request builder
                                // before buildRequest(), so the built request carries it to the
                                // converter.
                                TypeChecks.attachType(urlRequest.okHttpRequest, typeOf<List<ShortPlayInfo>>())
                                val request = urlRequest.buildRequest()
                                // execute() blocks. This block runs on the io dispatcher, so the
                                // wait happens off the caller's thread.
                                val response = urlRequest.okHttpClient.newCall(request).execute()
                                try {
                                    AdInfoMapper.converterOf(response.request)
                                        .convert(CoroutineUtils.toJavaType(typeOf<List<ShortPlayInfo>>(), false), response) as List<ShortPlayInfo>
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: NetException) {
                                    throw e
                                } catch (e: Throwable) {
                                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                                }
                            }, 2),
                        ).await()
                    } else {
                        Deferred(
                            CoroutineBuilders.startAsync(this, DispatcherHolder.io.plus(kotlin.jvm.internal.k_2.a()), {
                                val urlRequest = AdapterBinder.newUrlRequest(this)
                                urlRequest.setPath("ellatia/watch/history")
                                urlRequest.method = 1
                                urlRequest.setGroup(this.coroutineContext.get(JobKey.key))
                                urlRequest.setTag(null)
                                val interceptor = ApiConfig.requestInterceptor
                                if (interceptor != null) {
                                    (interceptor as RequestInterceptor).intercept(urlRequest)
                                }
                                TypeChecks.attachType(urlRequest.okHttpRequest, typeOf<List<ShortPlayInfo>>())
                                val request = urlRequest.buildRequest()
                                val response = urlRequest.okHttpClient.newCall(request).execute()
                                try {
                                    AdInfoMapper.converterOf(response.request)
                                        .convert(CoroutineUtils.toJavaType(typeOf<List<ShortPlayInfo>>(), false), response) as List<ShortPlayInfo>
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: NetException) {
                                    throw e
                                } catch (e: Throwable) {
                                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                                }
                            }, 2),
                        ).await()
                    }
                    // An empty list and a non-empty list set different page states. The list is
                    // handed to the recycler in both cases.
                    if (data.isEmpty()) {
                        PageRefreshLayout.F((fragment.binding as PageRefreshBinding).page)
                    } else {
                        PageRefreshLayout.E((fragment.binding as PageRefreshBinding).page)
                    }
                    cn.dataeye.android.utils.h_2.w((fragment.binding as PageRefreshBinding).recycler).i(data)
                }
            }
            else -> {
                val holder = arg as BaseViewHolder
                val model = holder.model as ShortPlayInfo
                // The binding is created once per holder and stored on it, so later binds reuse
                // it.
                val binding = holder.binding as ItemMyReelsBinding? ?: ItemMyReelsBinding.bind(holder.itemView).also { holder.binding = it }
                val imageView = binding.ivVideo
                val coverImage = model.coverImage
                val loader = ImageLoaderUtils.imageLoader(imageView.context)
                val imageRequest = ImageRequestConfig(imageView.context)
                imageRequest.data = coverImage
                imageRequest.target(imageView)
                imageRequest.transformations(RoundedCornerTransform(fragment.resources.getDimension(com.tv.dramaflix.R.dimen.x4dp)))
                loader.enqueue(imageRequest.build())
                binding.tvTitle.text = model.title
                // getInt returns 0 when the key or the arguments are missing, so the label falls
                // back to witchEpisodes. With current 3 and total 20, the label reads "EP 3/20".
                val reelsType = fragment.arguments?.getInt("reelsType") == 1
                if (reelsType) {
                    binding.tvEpisode.text = "EP ${model.current}/${model.total}"
                } else {
                    binding.tvEpisode.text = "EP ${model.witchEpisodes}/${model.total}"
                }
                // The follow icon shows only in the collected list, where every row is already
                // collected, so it is always selected there.
                val isFollowing = fragment.kind == 1
                if (isFollowing) {
                    binding.ivFollow.visibility = View.VISIBLE
                    binding.ivFollow.isSelected = true
                } else {
                    binding.ivFollow.visibility = View.GONE
                }
            }
        }
        return Unit
    }
}
