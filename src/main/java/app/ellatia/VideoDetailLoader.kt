/*
 * Loads the user's points and the short play's details in parallel, then builds and mounts the
 * player fragment for the detail activity. The details are awaited first because the player needs
 * them; points are awaited last, so storing the coins waits until the fragment is committed. The
 * activity's shortPlayInfo, like button, starting episode and fragment are set as side effects
 * along the way.
 */
package app.ellatia

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.video.VideoDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import app.prefs.UserPrefs
import app.prefs.VideoDataPrefs

class VideoDetailLoader(private val activity: VideoDetailActivity) {

    internal suspend fun load(scope: CoroutineScope) {
        //积分
        val deferredPoints = scope.async(Dispatchers.IO + SupervisorJob()) { fetchPoints("ellatia/user/point", null, null) }
        //短剧详情
        val deferredVideoInfo = scope.async(Dispatchers.IO + SupervisorJob()) { ShortPlayInfoRequest2("ellatia/info/v1", null) { VideoDetailClickListener(activity, 3)(this) }(this) }
        //短剧详情
        activity.shortPlayInfo = deferredVideoInfo.await()
        // The response's ellatiaId is replaced with the activity's own id.
        activity.shortPlayInfo!!.ellatiaId = activity.shortPlayId
        activity.binding.btnLikeIt.isSelected = activity.shortPlayInfo?.collect == 1
        // Start episode is 1 by default, or the server's current if that is positive, or
        // playNextIndex + 1 if that is positive, which wins; e.g. current 4 and playNextIndex 6
        // give 7.
        var current = 1
        if (activity.shortPlayInfo?.current!! > 0) {
            current = activity.shortPlayInfo?.current!!
        }
        if (activity.playNextIndex > 0) {
            current = activity.playNextIndex + 1
        }
        VideoDataPrefs.setCurrentEpIndex(current, activity.shortPlayId)
        //短剧播放器
        val shortPlay = ShortPlay(
            activity.shortPlayInfo?.id!!,
            activity.shortPlayInfo?.title,
            activity.shortPlayInfo?.total!!,
            activity.shortPlayInfo?.progressState!!,
            activity.shortPlayInfo?.desc,
            activity.shortPlayInfo?.coverImage,
            activity.shortPlayInfo?.language
        )

        val detailPageConfig: PSSDK.DetailPageConfig =
            PSSDK.DetailPageConfig.Builder().hideLeftTopCloseAndTitle(
                false,
                { activity.handleExit(); true }
            )
                .startPlayIndex(current)
                .enableAutoPlayNext(
                    true // 开启自动连播
                ).build()

        activity.shortPlayFragment = PSSDK.createDetailFragment(
            shortPlay, detailPageConfig,
            DetailPageListener(activity)
        )
        // commitNow applies the replace synchronously, so the fragment is attached before btnList
        // may be clicked below.
        activity.shortPlayFragment?.let {
            activity.supportFragmentManager.beginTransaction().
            replace(R.id.flContainer, it).
            show(it).
            commitNow()
        }
        if (activity.openVideoList) {
            activity.binding.btnList.callOnClick()
        }
        val pointBean = deferredPoints.await()
        UserPrefs.setUserCoins(pointBean.point)
    }
}
