/*
 * Fetches the feedback list from "feedback/list" and shows it in the activity's recycler with a
 * footer. It then posts a FeedbackDotEvent that tells whether any item has status 1.
 */
package feedback

import app.callbacks.models
import app.coroutine2.EventBus
import com.drake.net.Get
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.FeedbackDotEvent
import com.tv.dramaflix.data.model.FooterBean
import com.tv.dramaflix.data.model.PageListBean
import com.tv.dramaflix.ui.me.feedback.FeedbackSubmitListActivity
import kotlinx.coroutines.CoroutineScope

class FeedbackListLoader(val activity: FeedbackSubmitListActivity) {

    suspend fun load(scope: CoroutineScope) {
        val pageListBean = loadPage(scope)
        // The list is replaced on each load, not appended; the footer stays last.
        activity.binding.recycler.models = pageListBean.list + FooterBean("")
        // find stops at the first item with status 1; refresh is true if one exists and false for
        // an empty list.
        val find = pageListBean.list.find { it.status == 1 }
        val refresh = find != null
        EventBus.post(
            FeedbackDotEvent(refresh)
        )
    }

    private suspend fun loadPage(scope: CoroutineScope): PageListBean<FeedBackBean> {
        // await suspends until the request completes; if it fails, the exception is thrown out of
        // load before the list or the event is touched.
        return scope.Get<PageListBean<FeedBackBean>>("feedback/list") { }.await()
    }
}
