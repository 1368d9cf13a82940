/*
 * Loads the category tags with a GET on the IO dispatcher and logs the first entry and the count.
 * It then replaces the dialog's items with unselected wrappers, binds them to the recycler view
 * and refreshes the progress.
 */
package app.home

import app.callbacks.models
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.VideoCategoryBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.log.Logger

class PreferredTypeLoader(private val owner: TagPageDialog) {
    suspend fun load(scope: CoroutineScope) {
        val categories = scope.async(Dispatchers.IO + SupervisorJob()) {
                val req = UrlRequest()
                req.setPath("ellatia/category/tag")
                req.method = Method.GET
                req.setGroup(this.coroutineContext[Job])
                req.setTag(null)
                req.execute<List<VideoCategoryBean>>()
        }.await()

        Logger.log("PreferredTypePop: resultCategoryData 0 = " + categories.firstOrNull())
        Logger.log("PreferredTypePop: resultCategoryData size = " + categories.size)
        // Clearing first makes a reload replace the list rather than append to it, so earlier
        // selections are lost.
        owner.items.clear()
        owner.items.addAll(categories.map { PreferredTypeItem(it) })
        // This runs after await on the caller's context, so callers must be on the main thread to
        // touch views.
        owner.binding.recyclerView.models = owner.items
        owner.updateChooseProgress()
    }
}
