package app.ellatia

import callback.ActivityCallback
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.video.VideoDetailActivity
import deferred.RequestDeferred
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.CoroutineScope
import app.prefs.UserPrefs
import app.prefs.VideoDataPrefs
import runtime.DispatcherHolder
import tasks.CoroutineBuilders

class VideoDetailLoader(private val activity: VideoDetailActivity) {

    /**
     * Both requests start at once. Points are awaited last, so the player is set up without
     * waiting on them.
     */
    internal suspend fun load(scope: CoroutineScope) {
        //积分
        val deferredPoints = RequestDeferred(CoroutineBuilders.async(scope, DispatcherHolder.worker + k_2.a()) { PointsRequestCoroutine("ellatia/user/point", null, null)(this) })
        //短剧详情
        val deferredVideoInfo = RequestDeferred(CoroutineBuilders.async(scope, DispatcherHolder.worker + k_2.a()) { ShortPlayInfoRequest2("ellatia/info/v1", null, VideoDetailClickListener(activity,3))(this) })
        //短剧详情
        activity.shortPlayInfo = deferredVideoInfo.await()
        // The response's ellatiaId is replaced with the activity's own id.
        activity.shortPlayInfo!!.ellatiaId = activity.ellatiaId()
        activity.binding().collectButton.isSelected = activity.shortPlayInfo?.collect == 1
        // Episode defaults to 1. A positive server current replaces it, and a positive startIndex
        // wins over both: startIndex 4 gives episode 5.
        var current = 1
        // The !! calls throw if the response lacks current, id or total.
        if (activity.shortPlayInfo?.current!! > 0) {
            current = activity.shortPlayInfo?.current!!
        }
        if (activity.startIndex()  > 0) {
            current = activity.startIndex() + 1
        }
        VideoDataPrefs.setCurrentEpisode(current, activity.ellatiaId())
        //短剧播放器
        val shortPlay = ShortPlay(
            activity.shortPlayInfo?.id!!,
            activity.shortPlayInfo?.title,
            activity.shortPlayInfo?.total!!,
            activity.shortPlayInfo?.progressState,
            activity.shortPlayInfo?.desc,
            activity.shortPlayInfo?.coverImage,
            activity.shortPlayInfo?.language
        )

        val detailPageConfig: PSSDK.DetailPageConfig =
            PSSDK.DetailPageConfig.Builder().hideLeftTopCloseAndTitle(
                false,
                ActivityCallback(activity,20)
            )
                .startPlayIndex(current)
                .enableAutoPlayNext(
                    true // 开启自动连播
                ).build()

        activity.detailFragment = PSSDK.createDetailFragment(
            shortPlay, detailPageConfig,
            DetailPageListener(activity)
        )
        // commitNow attaches the fragment synchronously, before the episodes button may be clicked
        // below.
        activity.detailFragment?.let {
            activity.supportFragmentManager.beginTransaction().
            replace(R.id.flContainer, it).
            show(it).
            commitNow()
        }
        if (activity.openVideoList) {
            activity.binding().episodesButton.callOnClick()
        }
        // A points failure surfaces only after the player is already shown.
        val pointBean = deferredPoints.await()
        UserPrefs.setUserCoins(pointBean.point)
    }
}
