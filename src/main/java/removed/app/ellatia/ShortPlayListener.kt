// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 4-6 ----
import app.analytics.track
import app.event.EventCategory
import app.event.EventKey
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 10-10 ----
import app.viewmodel.launchTask
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 14-14 ----
import com.tv.dramaflix.ui.MainActivity
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 26-27 ----
            launchTask(host.viewModel, EpisodePlayedCall(shortPlay.id, index, null))
            track(
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 35-35 ----
        val binding = host.binding!!
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 43-46 ----
            if (UserPrefs.prefs == null) {
                UserPrefs.prefs = UserPrefs.createPrefs()
            }
            UserPrefs.prefs!!.edit().putBoolean("sp_user_show_watch_full_ep_guide", true).apply()
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 49-57 ----

        // When an active popup reports g() as true, playback is paused. Any failure here, such as
        // a failed activity cast, is ignored.
        try {
            val popup = (host.requireActivity() as MainActivity).activePopup
            if (popup != null && popup.g()) {
                host.detailFragment?.pausePlay()
            }
        } catch (e: Exception) {}
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 65-65 ----
        track(EventCategory.ERROR_CODE, EventKey.CODE to error.code)
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 67-67 ----
        host.handler.post(ShortPlayTabRunnable(host, 1))
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 73-73 ----
            track(
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 80-80 ----
            launchTask(host.viewModel, EpisodeCompletedCall(shortPlay.id, index, null))
// ---- src/main/java/app/ellatia/ShortPlayListener.kt, first commit lines 100-101 ----
                "SHORT_VADS",
                12
