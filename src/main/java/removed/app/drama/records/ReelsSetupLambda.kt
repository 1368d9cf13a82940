// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/drama/records/ReelsSetupLambda.kt, first commit lines 6-8 ----
import analytics.Analytics
import binders.AdapterBinder
import builders.CoroutineBuilders
// ---- src/main/java/app/drama/records/ReelsSetupLambda.kt, first commit lines 11-12 ----
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/drama/records/ReelsSetupLambda.kt, first commit lines 15-29 ----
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
// ---- src/main/java/app/drama/records/ReelsSetupLambda.kt, first commit lines 44-44 ----
                root.findViewById<TextView>(com.tv.dramaflix.R.id.tvEmpty).text =
// ---- src/main/java/app/drama/records/ReelsSetupLambda.kt, first commit lines 51-55 ----
                val model = vh.model as ShortPlayInfo
                ImageLoader.navigate(
                    fragment,
                    arrayOf("open_Source" to "record_page", "SHORT_PLAY_ID" to model.ellatiaId),
                )
// ---- src/main/java/app/drama/records/ReelsSetupLambda.kt, first commit lines 60-60 ----
                val model = vh.model as ShortPlayInfo
// ---- src/main/java/app/drama/records/ReelsSetupLambda.kt, first commit lines 62-94 ----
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
// ---- src/main/java/app/drama/records/ReelsSetupLambda.kt, first commit lines 101-102 ----
                        Analytics.track(EventCategory.SHORTS_TAB_ACTION, arrayOf(EventKey.ACTION to "click_collect"))
                        Analytics.track(EventCategory.DRAMA_LIKE, arrayOf(EventKey.ID to model.id))
// ---- src/main/java/app/drama/records/ReelsSetupLambda.kt, first commit lines 111-117 ----
                // Interface types register in interfacePool and class types in typePool, so the
                // check picks the pool matching ShortPlayInfo.
                if (ShortPlayInfo::class.java.isInterface) {
                    AdapterBinder.registerLayout(com.tv.dramaflix.R.layout.item_my_reels, 6, adapter.interfacePool, ShortPlayInfo::class)
                } else {
                    AdapterBinder.registerLayout(com.tv.dramaflix.R.layout.item_my_reels, 7, adapter.typePool, ShortPlayInfo::class)
                }
// ---- src/main/java/app/drama/records/ReelsSetupLambda.kt, first commit lines 119-121 ----
                adapter.onBind = ReelsBindLambda(fragment, 2)
                adapter.onClick(com.tv.dramaflix.R.id.item, ReelsSetupLambda(fragment, 1))
                adapter.onClick(com.tv.dramaflix.R.id.ivFollow, ReelsSetupLambda(fragment, 2))
