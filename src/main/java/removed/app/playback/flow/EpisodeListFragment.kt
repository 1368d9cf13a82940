// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/playback/flow/EpisodeListFragment.kt, first commit lines 5-5 ----
import androidx.activity.o_2
// ---- src/main/java/app/playback/flow/EpisodeListFragment.kt, first commit lines 14-19 ----
import app.tracking.EventCategory
import app.tracking.EventKey
import cn.dataeye.android.utils.P
import cn.dataeye.android.utils.t
import cn.dataeye.android.utils.w
import com.drake.brv.layoutmanager.HoverGridLayoutManager
// ---- src/main/java/app/playback/flow/EpisodeListFragment.kt, first commit lines 40-40 ----
            arguments?.let { o_2.r(it) }
// ---- src/main/java/app/playback/flow/EpisodeListFragment.kt, first commit lines 45-45 ----
        binding.recycler.w().i(episodes)
// ---- src/main/java/app/playback/flow/EpisodeListFragment.kt, first commit lines 51-54 ----
            layoutManager = HoverGridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
                .apply { h = true }
            t(SwitchLambda.dividerSelectVideo)
            P {
// ---- src/main/java/app/playback/flow/EpisodeListFragment.kt, first commit lines 56-58 ----
                m = SwitchLambda.videoSelectBind
                h(R.id.itemVideo) {
                    val bean = m() as VideoDetailBean
// ---- src/main/java/app/playback/flow/EpisodeListFragment.kt, first commit lines 66-66 ----
                        EventBus.send(PurchaseVideoEvent(bean.index))
// ---- src/main/java/app/playback/flow/EpisodeListFragment.kt, first commit lines 68-68 ----
                        bean.select = true
// ---- src/main/java/app/playback/flow/EpisodeListFragment.kt, first commit lines 78-78 ----
                            EventBus.send(SelectVideoEvent(bean.index))
