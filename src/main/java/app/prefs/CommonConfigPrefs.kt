/*
 * Holds app-wide settings in the sp_common_config file: the ad id configuration as Gson JSON, a
 * reward loading timeout, an event reporting switch, a mediation label and a community string.
 * Every accessor goes through the commonConfigPrefs getter, which hands back the file opened at
 * object initialization. Writes use apply().
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.data.model.AdIdConfig

object CommonConfigPrefs {

    private const val sp_common_config = "sp_common_config"
    private const val sp_ad_config_version = "sp_ad_config_version"
    private const val sp_reward_loading_time = "sp_reward_loading_time"
    private const val report_low_level_event = "report_low_level_event"
    private const val sp_ad_mediation = "sp_ad_mediation"
    private const val app_community_manage = "app_community_manage"


    var commonConfigPrefs: SharedPreferences =
        DramaFlixApp.instance.getSharedPreferences(sp_common_config, Context.MODE_PRIVATE)
        get() {
            if (field == null) {
                field = createPrefs()
            }
            return field
        }


    private fun createPrefs(): SharedPreferences {
        return DramaFlixApp.instance.getSharedPreferences(
            sp_common_config,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Returns null both when nothing is stored, because the missing key reads as empty, and when
     * the stored text fails to parse, because any exception from Gson is caught. Callers cannot
     * tell these two cases apart.
     */
    fun getAdIdConfig(): AdIdConfig? {
        val adUnitData = commonConfigPrefs!!.getString(sp_ad_config_version, "") ?: ""
        if (TextUtils.isEmpty(adUnitData)) return null

        return try {
            Gson().fromJson(adUnitData, AdIdConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Replaces the whole stored JSON string, so the next getAdIdConfig parses exactly this
     * object's serialized fields.
     */
    fun saveAdIdConfig(adIdConfig: AdIdConfig) {
        commonConfigPrefs!!
            .edit()
            .putString(sp_ad_config_version, Gson().toJson(adIdConfig))
            .apply()
    }

    /**
     * Falls back to 30000 when the key is absent; 30 * 1000 is an Int constant widened to Long
     * here.
     */
    fun getRewardLoadingTime(): Long {
        return commonConfigPrefs!!.getLong(sp_reward_loading_time, 30 * 1000)
    }

    fun shouldReportLowLevelEvent(): Boolean {
        return commonConfigPrefs!!.getBoolean(report_low_level_event, true)
    }

    /**
     * Always stores the literal "MAX", overwriting any earlier value.
     */
    fun setAdMediationMax() {
        commonConfigPrefs!!
            .edit()
            .putString(sp_ad_mediation,"MAX")
            .apply()
    }

    fun getCommunityManage(): String {
        return commonConfigPrefs!!.getString(app_community_manage,"") ?: ""
    }
}
