package app.ellatia

import android.view.View
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.collectToggle(viewModel: ShortPlayTabFragment, view: View){
    val info = viewModel.shortPlayInfo ?: return
    // Clears the page's pending callbacks before the request starts.
    viewModel.handler.removeCallbacksAndMessages(null)
    // The request runs on the IO dispatcher under its own SupervisorJob, so its failure does not
    // cancel this scope's other children; await still rethrows it here.
    async(Dispatchers.IO.plus(SupervisorJob())) {
        fetchCommonBean("ellatia/collect", null) {
            param("ellatiaId", viewModel.shortPlayInfo!!.id)
            param("status", if (viewModel.shortPlayInfo!!.collect == 1) 1 else 0)
        }
    }.await()
    // The local flag flips only after the request returns, so if await throws, collect and the
    // view stay unchanged.
    if (viewModel.shortPlayInfo!!.collect == 1) {
        viewModel.shortPlayInfo!!.collect = 0
    }else{
        Analytics.logEvent(
            EventCategory.SHORTS_TAB_ACTION, EventKey.ACTION to "click_collect"
        )
        Analytics.logEvent(EventCategory.DRAMA_LIKE, EventKey.ID to viewModel.shortPlayInfo!!.id)
        viewModel.shortPlayInfo!!.collect = 1
    }
    viewModel.binding.btnLikeIt.isSelected = viewModel.shortPlayInfo?.collect == 1
}
