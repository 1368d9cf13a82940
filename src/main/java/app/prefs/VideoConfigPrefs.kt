/*
 * Saves the episode configuration from an EpConfig into the sp_video_config file and reads two of
 * its values back. saveEpConfig writes all three ints with one apply(). Until a config has been
 * saved, the getters return 1 for the ad unlock episode count and 20 for the unlock cost in coins.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.data.model.EpConfig

object VideoConfigPrefs {

    private const val sp_video_config = "sp_video_config"
    private const val sp_video_config_ep_free = "sp_video_config_ep_free"
    private const val sp_video_config_ad_unlock_ep_count =
        "sp_video_config_ad_unlock_ep_count"
    private const val sp_video_config_un_lock_cost_coins =
        "sp_video_config_un_lock_cost_coins"


    /**
     * Every method below reads and writes through this single instance, opened when the object
     * initializes.
     */
    val videoConfigPrefs: SharedPreferences =
        DramaFlixApp.instance.getSharedPreferences(sp_video_config, Context.MODE_PRIVATE)

    fun initVideoConfigPrefs() {
        DramaFlixApp.instance.getSharedPreferences(sp_video_config, Context.MODE_PRIVATE)
    }

    /**
     * A new save replaces all three stored values together, so a partial earlier config is never
     * mixed with a newer one.
     */
    fun saveEpConfig(epConfig: EpConfig) {
        val sp = videoConfigPrefs
        if (sp == null) {
            initVideoConfigPrefs()
        }
        sp!!.edit()
            .putInt(sp_video_config_ep_free, epConfig.freeEp)
            .putInt(sp_video_config_ad_unlock_ep_count, epConfig.adUnlockEpCount)
            .putInt(sp_video_config_un_lock_cost_coins, epConfig.unlockCostCoins)
            .apply()
    }

    fun getAdUnlockEpCount(): Int {
        val sp = videoConfigPrefs
        if (sp == null) {
            initVideoConfigPrefs()
        }
        return sp!!.getInt(sp_video_config_ad_unlock_ep_count, 1)
    }

    fun getUnlockCostCoins(): Int {
        val sp = videoConfigPrefs
        if (sp == null) {
            initVideoConfigPrefs()
        }
        return sp!!.getInt(sp_video_config_un_lock_cost_coins, 20)

    }
}
