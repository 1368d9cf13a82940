/*
 * Applies the cached remote configuration for the user's country and install source: it picks
 * new-user or retained-user preference keys, skips work when this version was already applied,
 * stores country timing values and channel episode and ad settings, then records the applied
 * version. Failures are printed and swallowed, and AdConfigManager.reload() runs on every path,
 * including early exits.
 */
package app.main

import app.ads.AdConfigManager
import app.ad.AdContextHolder
import app.prefs.AdConfigPrefs
import app.prefs.CommonConfigPrefs
import app.prefs.DynamicConfigPrefs
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import app.prefs.VideoConfigPrefs
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.data.model.AdConfig
import com.tv.dramaflix.data.model.EpConfig
import org.json.JSONObject

/**
 * 远程配置加载器
 */
suspend fun loadRemoteConfig() {
    try {
        // The labelled run lets each check bail out with return@parse while still falling through
        // to the reload at the end.
        run parse@{
            // 获取用户是否是新用户
            val isNewUser = UserPrefs.isNewUser()

            // 判断是否是新用户
            val remoteConfig = if (isNewUser) {
                // 新用户
                DynamicConfigPrefs.dynamicConfigPrefs.getString("sp_dynamic_remote_config", "") ?: ""
            } else {
                // 老用户
                DynamicConfigPrefs.dynamicConfigPrefs.getString("sp_dynamic_remote_config_retain_user", "") ?: ""
            }

            // Country and source are both needed because the config is keyed first by country and
            // then by a channel derived from the source.
            val countryCode =
                UserPrefs.userPrefs.getString("app_user_country", "") ?: ""
            // Defaults to Non-organic when nothing is stored, so only a stored empty string fails
            // the check below.
            val sourceCode =
                TokenPrefs.tokenPrefs.getString("app_media_source", "Non-organic")
                    ?: ""

            val canGoOn = sourceCode.isNotEmpty() && remoteConfig.isNotEmpty() && countryCode.isNotEmpty()

            if (!canGoOn) {
                // 读取的原始数据缺少关键数据
                return@parse
            }

            // Malformed text throws JSONException here, which the catch below handles.
            val remoteConfigJson = JSONObject(remoteConfig)
            val dynamicConfigVersion = remoteConfigJson.optString("version", "")
            // 获取本次获取远程配置之后存储的远程配置版本号
            val loadDynamicConfigVersion = if (isNewUser) {
                // 新用户
                DynamicConfigPrefs.dynamicConfigPrefs
                    .getString("sp_load_dynamic_config_version", "") ?: ""
            } else {
                // 老用户
                DynamicConfigPrefs.dynamicConfigPrefs
                    .getString("sp_load_dynamic_config_retain_user_version", "") ?: ""
            }
            // 比较远程配置版本号是否一致
            val isNeedUpdateConfig = dynamicConfigVersion != loadDynamicConfigVersion

            // The first-load flag defaults to true, so the first run always parses; afterwards
            // parsing repeats only when the cached version differs from the last applied one, e.g.
            // applied "3" and cached "4".
            if (isNewUser) {
                if (!DynamicConfigPrefs.dynamicConfigPrefs
                        .getBoolean("sp_first_load_dynamic_config", true)
                    && !isNeedUpdateConfig
                ) {
                    // 已加载过动态配置且版本未变化，直接跳过
                    return@parse
                }
            } else {
                if (!DynamicConfigPrefs.dynamicConfigPrefs
                        .getBoolean("sp_first_load_retain_user_dynamic_config", true)
                    && !isNeedUpdateConfig
                ) {
                    // 已加载过动态配置且版本未变化，直接跳过
                    return@parse
                }
            }

            // 读取服务器返回的远程配置json数据
            val remoteConfigStr =
                remoteConfigJson.optString(countryCode.lowercase(), "") ?: ""
            // 判断是否需要使用国家兜底数据
            val backupCountryConfigStr = if (remoteConfigStr.isEmpty()) {
                // Countries without their own entry use otherCountry; if that is missing too,
                // parsing the empty string below throws and nothing further is applied.
                remoteConfigJson.optString("otherCountry") ?: ""
            } else {
                remoteConfigStr
            }
            // 判断用户渠道
            val channel = when (sourceCode.lowercase()) {
                "FacebookAds".lowercase() -> "FacebookAds"
                "tiktokglobal_int".lowercase() -> "tiktokglobal_int"
                "organic".lowercase() -> "organic"
                else -> "Non-organic"
            }
            // 将处理后的国家配置字符串解析为JSONObject，便于后续读取具体配置项
            val backupCountryConfigJson = JSONObject(backupCountryConfigStr)
            // 从国家配置中获取渠道数据的JSON字符串
            val channelDataStr = backupCountryConfigJson.optString("channel")
            // 将渠道数据字符串解析为JSONObject
            val channelDataJson = JSONObject(channelDataStr)
            // 从渠道数据中获取指定渠道的配置JSON字符串
            val channelConfigStr = channelDataJson.optString(channel)
            // 将渠道配置字符串解析为JSONObject，便于后续读取具体配置项
            val channelConfigJson = JSONObject(channelConfigStr)

            // 获取国家配置
            val countryConfigStr = backupCountryConfigJson.optString("countryConfig") ?: ""

            // Country settings are optional, unlike channel and its entry, which must parse or the
            // load aborts; the channel key comes from a case-insensitive match on the source, e.g.
            // "FACEBOOKADS" gives FacebookAds and any unknown source gives Non-organic.
            if (countryConfigStr.isNotEmpty()) {
                val countryConfigJson = JSONObject(countryConfigStr)

                // 设置奖励对话框加载超时时间
                val rewardDialogLoadingTimeout: Long =
                    countryConfigJson.optInt("rewardDialogLoadingTimeout", 30) * 1000L
                // Seconds in the JSON are stored as milliseconds: the default 30 becomes 30000.
                CommonConfigPrefs.commonConfigPrefs.edit()
                    .putLong("sp_reward_loading_time", rewardDialogLoadingTimeout)
                    .apply()

                // 设置自动检查广告库存的间隔
                val autoAdInventoryCheck: Long =
                    countryConfigJson.optInt("autoAdInventoryCheck", 420) * 1000L
                // The default 420 seconds becomes 420000 milliseconds.
                CommonConfigPrefs.commonConfigPrefs.edit()
                    .putLong("sp_auto_loading_time", autoAdInventoryCheck)
                    .apply()

                // apply() updates the in-memory preferences at once, so this reads back the value
                // just written; 450000 is used only if the key is absent.
                AdContextHolder.autoLoadingTime =
                    CommonConfigPrefs.commonConfigPrefs.getLong("sp_auto_loading_time", 450000L)
            }

            // 解析剧集配置
            val epConfigStr = channelConfigJson.optString("epConfig", "") ?: ""
            if (epConfigStr.isNotEmpty()) {
                val epConfig = DramaFlixApp.gson.fromJson(epConfigStr, EpConfig::class.java)
                // If Gson yields null, the !! throws, the catch takes over and the version flags
                // below stay unwritten.
                VideoConfigPrefs.saveEpConfig(epConfig!!)
            }

            // 解析 Ad 配置
            val adConfigStr = channelConfigJson.optString("adConfig", "") ?: ""
            if (adConfigStr.isNotEmpty()) {
                val adConfig = DramaFlixApp.gson.fromJson(adConfigStr, AdConfig::class.java)
                AdConfigPrefs.saveAdConfig(adConfig!!)
            }

            // Flags and version are written last, so an exception earlier leaves them unchanged
            // and the next call parses again.
            if (isNewUser) {
                // 标记已加载过远程配置
                DynamicConfigPrefs.dynamicConfigPrefs.edit()
                    .putBoolean("sp_first_load_dynamic_config", false)
                    .apply()
                // 记住加载远程配置的当前版本号
                DynamicConfigPrefs.dynamicConfigPrefs.edit()
                    .putString("sp_load_dynamic_config_version", dynamicConfigVersion)
                    .apply()
            } else {
                // 标记已加载过远程配置
                DynamicConfigPrefs.dynamicConfigPrefs.edit()
                    .putBoolean("sp_first_load_retain_user_dynamic_config", false)
                    .apply()
                // 记住加载远程配置的当前版本号
                DynamicConfigPrefs.dynamicConfigPrefs.edit()
                    .putString("sp_load_dynamic_config_retain_user_version", dynamicConfigVersion)
                    .apply()
            }
        }
    } catch (e: Exception) {

        // Settings written before the failure stay stored.
        e.printStackTrace()
    }

    // Runs after success, early return or exception alike, reloading ad settings from whatever is
    // stored.
    AdConfigManager.reload()

}
