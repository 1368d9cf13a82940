/*
 * Fetches the first page of up to 200 point records on the IO dispatcher, then switches the
 * activity's page to empty or content and hands the list to the recycler's adapter.
 */
package app.me.listeners

import app.callbacks.boundAdapter
import com.tv.dramaflix.ui.me.CoinsRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadCoinsRecord(activity: CoinsRecordActivity){
    val deferred = async(Dispatchers.IO + SupervisorJob()) {
        pointRecordPageRequest(
            "ellatia/user/point/record",
            null
        ) {
            param("page", 1)
            param("size", 200)
        }
    }
    val result = deferred.await()
    val paginator = result.paginator
    // Emptiness is judged by paginator.total, not by the list size.
    if (paginator.total == 0) {
        activity.binding.page.showEmpty()
    } else {
        activity.binding.page.showContent()
        activity.binding.recycler.boundAdapter().models = result.list
    }
}
