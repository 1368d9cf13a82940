// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 4-5 ----
import binders.AdapterBinder
import builders.CoroutineBuilders
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 9-10 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 14-27 ----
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
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 44-45 ----
                    // getDimension returns pixels as a float. toInt() drops the fraction.
                    size = fragment.resources.getDimension(com.tv.dramaflix.R.dimen.x18dp).toInt()
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 53-53 ----
                CoroutineLauncher.launchOnPage(refreshLayout) {
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 58-90 ----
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
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 92-117 ----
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
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 122-122 ----
                        PageRefreshLayout.F((fragment.binding as PageRefreshBinding).page)
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 124-124 ----
                        PageRefreshLayout.E((fragment.binding as PageRefreshBinding).page)
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 126-126 ----
                    cn.dataeye.android.utils.h_2.w((fragment.binding as PageRefreshBinding).recycler).i(data)
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 131-131 ----
                val model = holder.model as ShortPlayInfo
// ---- src/main/java/app/drama/records/ReelsBindLambda.kt, first commit lines 137-142 ----
                val loader = ImageLoaderUtils.imageLoader(imageView.context)
                val imageRequest = ImageRequestConfig(imageView.context)
                imageRequest.data = coverImage
                imageRequest.target(imageView)
                imageRequest.transformations(RoundedCornerTransform(fragment.resources.getDimension(com.tv.dramaflix.R.dimen.x4dp)))
                loader.enqueue(imageRequest.build())
