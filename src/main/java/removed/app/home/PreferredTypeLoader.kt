// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/home/PreferredTypeLoader.kt, first commit lines 3-6 ----
import c6.Deferred
import cn.dataeye.android.utils.h_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
// ---- src/main/java/app/home/PreferredTypeLoader.kt, first commit lines 8-21 ----
import ia.AdapterBinder
import java.util.concurrent.CancellationException
import kf.AdInfoMapper
import kotlin.jvm.internal.k_2
import kotlin.reflect.typeOf
import me.CoroutineUtils
import q8.CoroutineBuilders
import qe.CoroutineScope
import qe.DispatcherHolder
import qe.JobKey
import qe.TypeChecks
import u5.Logger
import v5.ApiConfig
import vd.CollectionExt
// ---- src/main/java/app/home/PreferredTypeLoader.kt, first commit lines 28-30 ----
        val categories = Deferred(
            CoroutineBuilders.async(scope, DispatcherHolder.io + k_2.a()) {
                val req = AdapterBinder.newGetRequest(this)
// ---- src/main/java/app/home/PreferredTypeLoader.kt, first commit lines 32-33 ----
                req.method = 1
                req.setGroup(this.coroutineContext[JobKey.Key])
// ---- src/main/java/app/home/PreferredTypeLoader.kt, first commit lines 35-52 ----
                ApiConfig.requestInterceptor?.intercept(req)
                TypeChecks.putType(req.tags, typeOf<List<VideoCategoryBean>>())
                val request = req.buildRequest()
                val response = req.okHttpClient.newCall(request).execute()
                // Cancellation and NetException pass through; other conversion errors become
                // ConvertException with the response attached.
                try {
                    AdInfoMapper.converterOf(response.request)
                        .convert(CoroutineUtils.javaTypeOf(typeOf<List<VideoCategoryBean>>(), false), response) as List<VideoCategoryBean>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
        ).await()
// ---- src/main/java/app/home/PreferredTypeLoader.kt, first commit lines 54-55 ----
        Logger.log("resultCategoryData 0 = " + CollectionExt.firstElement(categories), "PreferredTypePop")
        Logger.log("resultCategoryData size = " + categories.size, "PreferredTypePop")
// ---- src/main/java/app/home/PreferredTypeLoader.kt, first commit lines 60-60 ----
        h_2.w(owner.binding.recyclerView).i(owner.items)
// ---- src/main/java/app/home/PreferredTypeLoader.kt, first commit lines 63-63 ----
        TagPageActivity.updateSelectedCount(owner)
