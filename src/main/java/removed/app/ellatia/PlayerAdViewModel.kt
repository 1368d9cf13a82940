// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 4-4 ----
import com.tv.dramaflix.ui.video.VideoDetailActivity
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 33-34 ----
        if (CommonConfigPrefs.commonConfigPrefs == null) {
            CommonConfigPrefs.commonConfigPrefs = CommonConfigPrefs.createPrefs()
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 36-37 ----
        maxSwitchCount =
            CommonConfigPrefs.commonConfigPrefs!!.getInt("app_inter_ad_video_played_switch_count", 2)
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 47-48 ----
        y.q_2.H(this, UnlockCoroutine(index, this, adSceneType, dramaId)).c =
            DispatchLambda(this, 7)
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 57-57 ----
    fun onEpisodeSwitched(activity: VideoDetailActivity, episodeIndex: Int) {
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 67-69 ----
            if (CommonConfigPrefs.commonConfigPrefs == null) {
                CommonConfigPrefs.commonConfigPrefs = CommonConfigPrefs.createPrefs()
            }
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 71-71 ----
                CommonConfigPrefs.commonConfigPrefs!!.getInt(
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 75-77 ----
            if (CommonConfigPrefs.commonConfigPrefs == null) {
                CommonConfigPrefs.commonConfigPrefs = CommonConfigPrefs.createPrefs()
            }
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 79-79 ----
                CommonConfigPrefs.commonConfigPrefs!!.getInt(
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 88-90 ----
                if (CommonConfigPrefs.commonConfigPrefs == null) {
                    CommonConfigPrefs.commonConfigPrefs = CommonConfigPrefs.createPrefs()
                }
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 92-92 ----
                CommonConfigPrefs.commonConfigPrefs!!.edit()
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 102-102 ----
                    EventReporter.report("scene_reach", corner)
// ---- src/main/java/app/ellatia/PlayerAdViewModel.kt, first commit lines 108-108 ----
                AdManager.showMaxInterstitial(activity, "start_play", null, null, null, AdShowCallback(null, 5))
