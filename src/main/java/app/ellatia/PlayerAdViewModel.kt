package app.ellatia

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.log.Logger
import app.prefs.CommonConfigPrefs
import analytics.EventTracker
import app.ads.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class PlayerAdViewModel : BaseViewModel() {

    val recommendListLive = MutableLiveData<Any>()
    val resultLive = MutableLiveData<Any>()
    val eventLive = MutableLiveData<Any>()
    val loading = MutableLiveData<Boolean>()
    var playList: List<*>? = null

    var isPaused = false

    /**
     * At -1, the first reported episode always counts as a switch.
     */
    var lastEpisodeIndex = -1
    /**
     * Starting at -1 gives the sequence 0, 1, 2 with a max of 2. The first trigger lands on the
     * third distinct episode, then every second one after the reset to 0.
     */
    var switchCount = -1
    var showHotDramaRecommend = false

    val maxSwitchCount: Int

    /**
     * Read once per view model. Defaults to 2 when the key is absent.
     */
    init {
        maxSwitchCount =
            CommonConfigPrefs.commonConfigPrefs.getInt("app_inter_ad_video_played_switch_count", 2)
    }

    /** Runs a report job (watch / watch-finish) in the view model's scope; a failed report is only logged. */
    fun track(block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) {
        viewModelScope.launch {
            try {
                block(this)
            } catch (e: Exception) {
                Logger.log("report failed: $e")
            }
        }
    }

    fun requestAd(
        adSceneType: Int,
        index: Int,
        dramaId: Long,
    ) {
        loading.value = true

        // Dispatched (not immediate), like the Net scope it replaces: the unlock starts after the
        // caller returns, so a block listener stored after this call is there for its result.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                unlockEpisode(this, adSceneType, this@PlayerAdViewModel, index, dramaId)
            } catch (e: Exception) {
                Logger.log("unlock failed: $e")
            } finally {
                loading.value = false
            }
        }

    }

    /**
     * Call when an episode is switched successfully.
     * - Increments switch count; when it reaches [maxSwitchCount], resets to 0 and either uses up
     *   one free show or shows a max interstitial.
     */
    fun onEpisodeSwitched(activity: Activity, episodeIndex: Int) {
        // Reporting the same episode again is not a switch.
        if (lastEpisodeIndex == episodeIndex) {
            return
        }
        lastEpisodeIndex = episodeIndex
        // Increment switch counter and show max interstitial when threshold reached
        switchCount++
        if (switchCount >= maxSwitchCount) {
            switchCount = 0
            val freeCount =
                CommonConfigPrefs.commonConfigPrefs.getInt(
                    "app_inter_ad_video_played_free_count",
                    0
                )
            var showCount =
                CommonConfigPrefs.commonConfigPrefs.getInt(
                    "app_inter_ad_video_played_show_count",
                    0
                )
            // Until show_count reaches free_count, each trigger uses up one free skip and reports
            // not_show_new_protect instead of showing the ad. With the default free_count of 0,
            // the ad always shows.
            if (showCount < freeCount) {
                showCount++
                // Persisted, so free skips are counted across view-model instances.
                CommonConfigPrefs.commonConfigPrefs.edit()
                    .putInt("app_inter_ad_video_played_show_count", showCount).apply()
                // Reporting errors are printed and swallowed, so the switch still completes.
                try {
                    val json = JSONObject()
                    json.put("ad_type", "Interstitial")
                    json.put("result", "not_show_new_protect")
                    if (android.text.TextUtils.isEmpty("start_play").not()) {
                        json.put("scenes_id", "start_play")
                    }
                    EventTracker.track("scene_reach", json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Past the free allowance, every trigger shows the start_play interstitial.
                AdManager.showMaxInterstitial(activity, "start_play", null, null, null, null)
            }
        }
    }
}
