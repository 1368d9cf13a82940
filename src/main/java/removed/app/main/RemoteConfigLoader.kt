// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 3-3 ----
import app.ad.AdConfigManager
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 25-25 ----
            val isNewUser = UserPrefs.isNewUser
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 30-30 ----
                DynamicConfigPrefs.getDynamicConfigPrefs().getString("sp_dynamic_remote_config", "") ?: ""
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 33-33 ----
                DynamicConfigPrefs.getDynamicConfigPrefs().getString("sp_dynamic_remote_config_retain_user", "") ?: ""
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 37-37 ----
                UserPrefs.getUserPrefs().getString("app_user_country", "") ?: ""
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 41-41 ----
                TokenPrefs.getTokenPrefs().getString("app_media_source", "Non-organic")
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 59-59 ----
                DynamicConfigPrefs.getDynamicConfigPrefs()
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 63-63 ----
                DynamicConfigPrefs.getDynamicConfigPrefs()
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 72-72 ----
                if (!DynamicConfigPrefs.getDynamicConfigPrefs()
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 80-80 ----
                if (!DynamicConfigPrefs.getDynamicConfigPrefs()
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 130-130 ----
                CommonConfigPrefs.getCommonConfigPrefs().edit()
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 137-137 ----
                CommonConfigPrefs.getCommonConfigPrefs().edit()
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 144-144 ----
                    CommonConfigPrefs.getCommonConfigPrefs().getLong("sp_auto_loading_time", 450000L)
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 150-150 ----
                val epConfig = DramaFlixApp.gson.fromJson(EpConfig::class.java, epConfigStr)
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 159-159 ----
                val adConfig = DramaFlixApp.gson.fromJson(AdConfig::class.java, adConfigStr)
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 167-167 ----
                DynamicConfigPrefs.getDynamicConfigPrefs().edit()
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 171-171 ----
                DynamicConfigPrefs.getDynamicConfigPrefs().edit()
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 176-176 ----
                DynamicConfigPrefs.getDynamicConfigPrefs().edit()
// ---- src/main/java/app/main/RemoteConfigLoader.kt, first commit lines 180-180 ----
                DynamicConfigPrefs.getDynamicConfigPrefs().edit()
