// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 3-3 ----
import callback.ActivityCallback
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 8-9 ----
import deferred.RequestDeferred
import kotlin.jvm.internal.k_2
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 13-14 ----
import runtime.DispatcherHolder
import tasks.CoroutineBuilders
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 24-24 ----
        val deferredPoints = RequestDeferred(CoroutineBuilders.async(scope, DispatcherHolder.worker + k_2.a()) { PointsRequestCoroutine("ellatia/user/point", null, null)(this) })
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 26-26 ----
        val deferredVideoInfo = RequestDeferred(CoroutineBuilders.async(scope, DispatcherHolder.worker + k_2.a()) { ShortPlayInfoRequest2("ellatia/info/v1", null, VideoDetailClickListener(activity,3))(this) })
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 30-31 ----
        activity.shortPlayInfo!!.ellatiaId = activity.ellatiaId()
        activity.binding().collectButton.isSelected = activity.shortPlayInfo?.collect == 1
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 39-40 ----
        if (activity.startIndex()  > 0) {
            current = activity.startIndex() + 1
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 42-42 ----
        VideoDataPrefs.setCurrentEpisode(current, activity.ellatiaId())
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 48-48 ----
            activity.shortPlayInfo?.progressState,
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 57-57 ----
                ActivityCallback(activity,20)
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 64-64 ----
        activity.detailFragment = PSSDK.createDetailFragment(
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 70-70 ----
        activity.detailFragment?.let {
// ---- src/main/java/app/ellatia/VideoDetailLoader.kt, first commit lines 77-77 ----
            activity.binding().episodesButton.callOnClick()
