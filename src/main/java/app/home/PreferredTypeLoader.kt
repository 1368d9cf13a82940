package app.home

import c6.Deferred
import cn.dataeye.android.utils.h_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.VideoCategoryBean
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
import app.log.Logger
import v5.ApiConfig
import vd.CollectionExt

/**
 * Loads category tags and replaces the owner's item list with new, unselected items.
 */
class PreferredTypeLoader(private val owner: TagPageActivity) {
    suspend fun load(scope: CoroutineScope) {
        val categories = Deferred(
            CoroutineBuilders.async(scope, DispatcherHolder.io + k_2.a()) {
                val req = AdapterBinder.newGetRequest(this)
                req.setPath("ellatia/category/tag")
                req.method = 1
                req.setGroup(this.coroutineContext[JobKey.Key])
                req.setTag(null)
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

        Logger.log("resultCategoryData 0 = " + CollectionExt.firstElement(categories), "PreferredTypePop")
        Logger.log("resultCategoryData size = " + categories.size, "PreferredTypePop")
        // Clearing first means a reload replaces the list instead of appending to it. Earlier
        // selections are dropped because each new item starts unselected.
        owner.items.clear()
        owner.items.addAll(categories.map { PreferredTypeItem(it) })
        h_2.w(owner.binding.recyclerView).i(owner.items)
        // Recounts after repopulating, so the count matches the new list, which is zero right
        // after a load.
        TagPageActivity.updateSelectedCount(owner)
    }
}
