package app.ads

import android.text.TextUtils
import app.prefs.CommonConfigPrefs
import app.rewards.SwitchLambda
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.data.model.AdIdConfig

/** Applies ad-id configs from the server and reloads the ad pools with them. */
object AdConfigManager {

    /** Registers the placements again and preloads every pool. */
    fun reload() {
        AdManager.reload()
    }

    /**
     * Stores a new ad-id config and reloads the pools (SwitchLambda 9); a config with the stored
     * version is ignored.
     */
    fun applyAdIdConfig(config: AdIdConfig, abTest: String?, country: String?) {
        SwitchLambda.applyAdIdConfig(config)
    }

    /** Applies the returning-user ad-id config (sp_ad_config_retain_user), if one is stored. */
    fun applyRetainUserConfig() {
        val json = CommonConfigPrefs.commonConfigPrefs.getString("sp_ad_config_retain_user", "") ?: ""
        if (TextUtils.isEmpty(json)) return
        val config = try {
            DramaFlixApp.gson.fromJson(json, AdIdConfig::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        applyAdIdConfig(config, null, null)
    }

    /** Switches to the returning-user ad config. */
    fun refresh() {
        applyRetainUserConfig()
    }

    fun onReturningUser() {
        refresh()
    }
}
