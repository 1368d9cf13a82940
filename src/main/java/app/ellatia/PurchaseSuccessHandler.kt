/*
 * Handles a successful episode purchase on VideoDetailActivity. It shows an unlock toast on the
 * main thread, records the unlocked index and closes any open unlock dialog. It then updates the
 * free episodes and resumes playback through shortPlayBlockListener when one is set; otherwise the
 * fragment starts at lastIndex.
 */
package app.ellatia

import android.os.Handler
import android.os.Looper
import app.common.ToastRunnable
import app.log.Logger
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PurchaseVideoSuccess
import com.tv.dramaflix.ui.video.VideoDetailActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 描述：购买成功回调
 */
internal class PurchaseSuccessHandler(
    private val activity: VideoDetailActivity
) {

    suspend operator fun invoke(scope: CoroutineScope, event: PurchaseVideoSuccess) {
        val unlock = activity.getString(R.string.unlocked_successfully)
        // 在主线程中执行 Toast 显示
        Handler(Looper.getMainLooper()).post(ToastRunnable(unlock, 1))

        // Only type 1 resets the view model's switchCount to zero; other types leave it unchanged.
        if (event.type == 1) {
            activity.viewModel.switchCount = 0
        }
        // Set before logging and before playback, which both read lastIndex.
        activity.lastIndex = event.index

        // Dismiss the dialog
        activity.unlockDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        val message = "解锁_currentPlayIndex=${activity.currentPlayIndex}_needUnlockPlayIndex=${activity.lastIndex}"
        Logger.log(message)

        activity.shortPlayInfo?.freeEpisodes = event.freeEpisodesIndex
        if (activity.shortPlayBlockListener == null) {
            activity.shortPlayFragment?.startPlayIndex(activity.lastIndex)
        } else {
            activity.shortPlayBlockListener?.onShortPlayUnlocked()
        }
    }
}
