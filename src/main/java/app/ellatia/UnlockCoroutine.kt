package app.ellatia

import android.os.Handler
import android.os.Looper
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PointBean
import com.tv.dramaflix.data.model.PurchaseVideoSuccess
import com.tv.dramaflix.data.model.UnlockResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

suspend fun unlockCoroutine(
    runner: CoroutineScope,
    unlockMode: Int,
    viewModel: PlayerAdViewModel,
    episode: Int,
    videoId: Long
):Unit {
    (RequestDeferred(Launcher.async(scope = runner, context = Dispatchers.IO + SupervisorJob(),
        UnlockRequest("ellatia/check/and/unlock/v1", null, UnlockRequestBuilder(episode,unlockMode,videoId)))).await() as UnlockResponse).also {
            // A status not listed here does nothing.
            when (it.status) {
                0 -> {
                    ToastUtils.showToast("short play info error", 1, Handler(Looper.getMainLooper()))
                }

                1 -> {
                    // resultLive is only updated for unlockMode 1, in statuses 1, 4 and 200.
                    if (unlockMode == 1) {
                        viewModel.resultLive.value = it.currentADUnlockCount
                    }
                    EventBus.post(PurchaseVideoSuccess(episode,it.freeEpisodes,unlockMode))
                }

                2 -> {
                    ToastUtils.showToast(context().getString(R.string.unlock_previous), 1, Handler(Looper.getMainLooper()))
                }

                3 -> {
                    ToastUtils.showToast("coins not enough", 1, Handler(Looper.getMainLooper()))
                }

                4 -> {
                    ToastUtils.showToast("short play info error", 1, Handler(Looper.getMainLooper()))
                    if (unlockMode == 1) {
                        viewModel.resultLive.value = it.currentADUnlockCount
                    }
                }

                //直接解锁
                200 -> {
                    if (unlockMode == 1) {
                        viewModel.resultLive.value = it.currentADUnlockCount
                    }
                    // unlockMode 0 is reported as a coin unlock and any other mode as an ad
                    // unlock.
                    Analytics.logEvent(
                        EventCategory.DRAMA_UNLOCK_SUCCESS,
                        EventKey.TYPE to if (unlockMode == 0) "coins_unlock" else "ad_unlock",
                        EventKey.ID to videoId, EventKey.EP to episode
                    )
                    EventBus.post(PurchaseVideoSuccess(episode,it.freeEpisodes,unlockMode))
                    // The balance is fetched again only after a 200 status. This happens after the
                    // success event is posted, so the event's receivers may still read the old
                    // coin count.
                    val bean = RequestDeferred(Launcher.async(
                        scope = runner, context = Dispatchers.IO + SupervisorJob(),
                        PointRequest("ellatia/user/point", null, null)
                    )).await() as PointBean
                    UserPrefs.setUserCoins(bean.point)
                }
            }
        }
}
