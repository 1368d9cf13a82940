/*
 * Toggles the collect state of the current short play: it sends the collect request on the IO
 * dispatcher, waits for it, then flips the local collect flag and updates the like button. Nothing
 * happens without short play info.
 */
package app.ellatia

import com.tv.dramaflix.ui.video.VideoDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.analytics.EventCategory
import app.analytics.EventKey
import app.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 收藏操作 — 切换收藏状态
 */
class ToggleCollectAction(private val activity: VideoDetailActivity) {

    suspend fun toggle(scope: CoroutineScope) {
        activity.shortPlayInfo ?: return

        // The local flag flips only after await returns, so if the request throws, the exception
        // leaves toggle before any change.
        scope.async(Dispatchers.IO + SupervisorJob()) {
                CollectStatusRequest(
                    this,
                    "ellatia/collect",
                    null,
                    VideoDetailClickListener(activity, 9)
                ).execute()
            }.await()

        // Any value other than 1 turns collect on, and analytics are logged only in that case.
        if (activity.shortPlayInfo!!.collect == 1) {
            activity.shortPlayInfo!!.collect = 0
        } else {
            Analytics.logEvent(
                EventCategory.DRAMA_DETAIL_ACTION,
                EventKey.ACTION to "click_collect"
            )
            Analytics.logEvent(
                EventCategory.DRAMA_LIKE,
                EventKey.ID to activity.shortPlayInfo!!.id
            )
            activity.shortPlayInfo!!.collect = 1
        }

        activity.binding.btnLikeIt.isSelected = activity.shortPlayInfo != null && activity.shortPlayInfo!!.collect == 1
    }
}
