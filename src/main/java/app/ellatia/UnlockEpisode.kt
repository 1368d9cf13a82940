/*
 * Asks the server to unlock an episode, by coins (mode 0) or otherwise by ad, and acts on the
 * status it returns. The request runs on IO and is awaited, so the caller suspends, and status
 * handling runs back in the caller's context. Statuses 1 and 200 post PurchaseVideoSuccess, and
 * 200 also logs the unlock and refreshes the coin balance. An unlisted status does nothing.
 */
package app.ellatia

import android.os.Handler
import android.os.Looper
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.common.ToastRunnable
import app.coroutine2.EventBus
import app.prefs.UserPrefs
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PurchaseVideoSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async


suspend fun unlockEpisode(
    runner: CoroutineScope,
    unlockMode: Int,
    viewModel: PlayerAdViewModel,
    episode: Int,
    videoId: Long
):Unit {
    // The new SupervisorJob becomes the parent in place of runner's job, so cancelling runner
    // cancels the await but not the request.
    runner.async(Dispatchers.IO + SupervisorJob()) {
        UnlockRequest(this, "ellatia/check/and/unlock/v1", null, UnlockRequestBuilder(episode,unlockMode,videoId)).execute()
    }.await().also {
            when (it.status) {
                0 -> {
                    Handler(Looper.getMainLooper()).post(ToastRunnable("short play info error", 1))
                }

                1 -> {
                    // resultLive is only updated in mode 1, for statuses 1, 4 and 200. Setting a
                    // LiveData value needs the main thread, so this function must be called from
                    // it.
                    if (unlockMode == 1) {
                        viewModel.resultLive.value = it.currentADUnlockCount
                    }
                    EventBus.post(PurchaseVideoSuccess(episode,it.freeEpisodes,unlockMode))
                }

                2 -> {
                    Handler(Looper.getMainLooper()).post(ToastRunnable(DramaFlixApp.appContext.getString(R.string.unlock_previous), 1))
                }

                3 -> {
                    Handler(Looper.getMainLooper()).post(ToastRunnable("coins not enough", 1))
                }

                4 -> {
                    Handler(Looper.getMainLooper()).post(ToastRunnable("short play info error", 1))
                    if (unlockMode == 1) {
                        viewModel.resultLive.value = it.currentADUnlockCount
                    }
                }

                //直接解锁
                200 -> {
                    if (unlockMode == 1) {
                        viewModel.resultLive.value = it.currentADUnlockCount
                    }
                    Analytics.logEvent(
                        EventCategory.DRAMA_UNLOCK_SUCCESS,
                        EventKey.TYPE to if (unlockMode == 0) "coins_unlock" else "ad_unlock",
                        EventKey.ID to videoId, EventKey.EP to episode
                    )
                    EventBus.post(PurchaseVideoSuccess(episode,it.freeEpisodes,unlockMode))
                    // The coin balance is fetched again after a direct unlock and saved locally.
                    val bean = runner.async(Dispatchers.IO + SupervisorJob()) {
                        PointRequest(this, "ellatia/user/point", null, null).execute()
                    }.await()
                    UserPrefs.setUserCoins(bean.point)
                }
            }
        }
}
