// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 12-12 ----
import animation.BottomSheetFragment
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 16-18 ----
import app.decoration.SpaceItemDecoration
import app.dispatch2.TabConfigStrategy
import app.home.PopupDismissListener
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 20-24 ----
import app.screen.ScreenUtils
import app.setup.AdapterSetups
import app.tracking.EventCategory
import app.tracking.EventKey
import cn.dataeye.android.utils.h_2
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 35-35 ----
class EpisodeListSheet : BottomSheetFragment() {
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 75-75 ----
            Analytics.track(
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 79-79 ----
            dialog?.setOnDismissListener(PopupDismissListener(this, 3))
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 90-90 ----
            val fragments = mutableListOf<Fragment>()
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 133-135 ----
                true,
                TabConfigStrategy(17, fragments, this)
            ).attach()
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 142-142 ----
                purchaseEventFilter(arrayOf(), EpisodeEventHandler(this@EpisodeListSheet, null, 0))
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 145-145 ----
                selectEventFilter(arrayOf(), EpisodeEventHandler(this@EpisodeListSheet, null, 1))
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 148-148 ----
                purchaseSuccessFilter(arrayOf(), EpisodeEventHandler(this@EpisodeListSheet, null, 2))
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 153-154 ----
            h_2.F(binding.recyclerCategory, 0, 14)
            h_2.t(binding.recyclerCategory, SpaceItemDecoration(ScreenUtils.getScreenWidth(), 2))
// ---- src/main/java/app/playback/flow/EpisodeListSheet.kt, first commit lines 156-157 ----
            h_2.P(binding.recyclerCategory, AdapterSetups.categoryTags).models =
                playInfo.categories ?: emptyList()
