/*
 * Persists the ad timing settings carried by an AdConfig into the private preferences file
 * sp_ad_config. The file is opened once when the object is first used, and saveAdConfig copies
 * every field of the model into it in a single edit. Interval fields are scaled by 1000 before
 * saving, while counts are stored as they come. Only adConfigPrefs is public; the key constants
 * are private to this object.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.data.model.AdConfig

object AdConfigPrefs {

    private const val sp_ad_config = "sp_ad_config"
    private const val sp_ad_config_openAdTimeInterval = "sp_ad_config_openAdTimeInterval"
    private const val sp_ad_config_interstitialTimeInterval =
        "sp_ad_config_interstitialTimeInterval"

    /**
     * These keys carry the sp_video_config_ prefix but are written to the sp_ad_config file, not
     * to the file VideoConfigPrefs opens.
     */
    private const val sp_video_config_epDetailBackInterstitialTimeInterval =
        "sp_video_config_epDetailBackInterstitialTimeInterval"
    private const val sp_video_config_epPlayCompleteInterstitialTimeInterval =
        "sp_video_config_epPlayCompleteInterstitialTimeInterval"
    private const val sp_video_config_changeTabInterstitialTimeInterval =
        "sp_video_config_changeTabInterstitialTimeInterval"
    private const val sp_video_config_popCloseInterstitialTimeInterval =
        "sp_video_config_popCloseInterstitialTimeInterval"

    private const val sp_video_config_epDetailBackInterstitialFreeCount =
        "sp_video_config_epDetailBackInterstitialFreeCount"
    private const val sp_video_config_epPlayCompleteInterstitialFreeCount =
        "sp_video_config_epPlayCompleteInterstitialFreeCount"
    private const val sp_video_config_changeTabInterstitialFreeCount =
        "sp_video_config_changeTabInterstitialFreeCount"
    private const val sp_video_config_popCloseInterstitialFreeCount =
        "sp_video_config_popCloseInterstitialFreeCount"
    private const val sp_video_config_splashWaitAdTime =
        "sp_video_config_splashWaitAdTime"

    /**
     * This is read from the application instance when the object initializes, so that instance
     * must exist before this object is first touched. Android returns the same SharedPreferences
     * object for the same file name within a process.
     */
    val adConfigPrefs: SharedPreferences =
        DramaFlixApp.instance.getSharedPreferences(sp_ad_config, Context.MODE_PRIVATE)

    fun initPrefs() {
        DramaFlixApp.instance.getSharedPreferences(sp_ad_config, Context.MODE_PRIVATE)
    }

    fun saveAdConfig(adConfig: AdConfig) {
        val sp = adConfigPrefs
        if (sp == null) {
            initPrefs()
        }
        // All eleven values go through one editor and one apply(), so they land in memory together
        // and reach disk later. The six intervals are stored as Long values scaled by 1000; for
        // example, 30 is saved as 30000. Multiplying by 1000L makes the product a Long, so an Int
        // field is widened before scaling. The four free counts and splashWaitAdTime are stored
        // unscaled as Int. Readers must use getLong or getInt to match, because reading a key with
        // the other type throws ClassCastException.
        sp!!.edit()
            .putLong(sp_ad_config_openAdTimeInterval, adConfig.openAdTimeInterval * 1000L)
            .putLong(sp_ad_config_interstitialTimeInterval, adConfig.interstitialTimeInterval * 1000L)
            .putLong(sp_video_config_epDetailBackInterstitialTimeInterval,adConfig.epDetailBackInterstitialTimeInterval * 1000L)
            .putLong(sp_video_config_epPlayCompleteInterstitialTimeInterval,adConfig.epPlayCompleteInterstitialTimeInterval * 1000L)
            .putLong(sp_video_config_changeTabInterstitialTimeInterval,adConfig.changeTabInterstitialTimeInterval * 1000L)
            .putLong(sp_video_config_popCloseInterstitialTimeInterval,adConfig.popCloseInterstitialTimeInterval * 1000L)
            .putInt(sp_video_config_epDetailBackInterstitialFreeCount,adConfig.epDetailBackInterstitialFreeCount)
            .putInt(sp_video_config_epPlayCompleteInterstitialFreeCount,adConfig.epPlayCompleteInterstitialFreeCount)
            .putInt(sp_video_config_changeTabInterstitialFreeCount,adConfig.changeTabInterstitialFreeCount)
            .putInt(sp_video_config_popCloseInterstitialFreeCount,adConfig.popCloseInterstitialFreeCount)
            .putInt(sp_video_config_splashWaitAdTime,adConfig.splashWaitAdTime)
            .apply()
    }


}
