package app.ellatia

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.collectToggle(viewModel: ShortPlayDetailFragment, view: View){
    val info = viewModel.shortPlayInfo ?: return
    // Clears every pending callback and message on the view's handler before the request starts.
    view.handler.removeCallbacksAndMessages(null)
    // The request runs on the IO dispatcher under its own SupervisorJob, so its failure does not
    // cancel this scope's other children; await still rethrows it here.
    val  b4 = RequestDeferred(async(Dispatchers.IO.plus(SupervisorJob())) {
        fetchCommonBean("ellatia/collect", null) {
            params(
                "ellatiaId" to viewModel.shortPlayInfo!!.id,
                "status" to if (viewModel.shortPlayInfo!!.collect == 1) 1 else 0
            )
        }
    })
    b4.await()
    // The local flag flips only after the request returns, so if await throws, collect and the
    // view stay unchanged.
    if (viewModel.shortPlayInfo!!.collect == 1) {
        viewModel.shortPlayInfo!!.collect = 0
    }else{
        BossCommonEventHelper.bossCommonEvent(
            TrackEvent.SHORTS_TAB_ACTION, EventKey.ACTION to "click_collect"
        )
        var ellatiaId = viewModel.shortPlayInfo!!.id
        BossCommonEventHelper.bossCommonEvent(TrackEvent.DRAMA_LIKE, EventKey.ID to ellatiaId)
        viewModel.shortPlayInfo!!.collect = 1
    }
    var binding = (viewModel.binding!! as ShortPlayCollectBinding)
    binding.collectView.isSelected = viewModel.shortPlayInfo?.collect == 1
}
