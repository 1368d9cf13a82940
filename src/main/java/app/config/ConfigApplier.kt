/*
 * Fetches the remote configuration entries on the IO dispatcher, then, back in the caller's
 * context, folds them into a key-to-value map. Each recognized key is written into one of several
 * preference stores or passed to AdConfigManager. Keys not handled here are ignored, and a missing
 * or blank key leaves its stored preference as it was. Each key is handled in its own try block
 * whose exceptions are discarded, so a malformed value skips only that key, or the rest of that
 * key's fields, while later keys still apply.
 */
package app.config

import android.text.TextUtils
import app.ads.AdConfigManager
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.log.Logger
import app.prefs.CommonConfigPrefs
import app.prefs.DynamicConfigPrefs
import app.prefs.PushConfigPrefs
import app.prefs.UserPrefs
import app.prefs.putBoolean
import app.prefs.putInt
import app.prefs.putString
import app.rewards.SwitchLambda
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.data.model.AdIdConfig
import com.tv.dramaflix.data.model.ConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

/**
 * 远程配置拉取与应用
 */
object ConfigApplier {

    /**
     * 获取cofnig配置并处理数据
     */
    suspend fun getConfig(scope: CoroutineScope) {
        // Adding a fresh Job() makes that Job, not the scope's, the parent of this async.
        // Cancelling scope therefore does not cancel the request, and a failure does not cancel
        // scope; instead await() rethrows the failure out of getConfig and nothing below runs.
        scope.async(Dispatchers.IO + Job()) {
            with(ConfigRequest) {
                execute("app/config/new", null) { SwitchLambda.configKeyMarksPost(it) }
            }
        }.await().apply {
            // Logged once the response arrives and before any entry is read, so it fires even when
            // every key turns out to be malformed.
            Analytics.logEvent(
                EventCategory.PORT_REQUEST_RESULT,
                EventKey.RESULT to "z",
            )
            // For a repeated keyMark only the last value wins, because later puts overwrite
            // earlier ones in the HashMap. Values are stored trimmed, so the parsing below never
            // sees surrounding whitespace.
            val map = HashMap<String, String>()
            forEach {
                // An entry whose value is empty or only whitespace is left out, so its key below
                // counts as absent and the stored preference keeps its old value.
                if (!TextUtils.isEmpty(it.v.trim())) {
                    map[it.keyMark] = it.v.trim()
                }
            }

            map["ep_play_ad_config"]?.also { config ->
                Logger.log("ep_play_ad_config=$config")
                try {
                    // Expects two comma-separated integers: "3,5" stores 3 as the free count and 5
                    // as the switch count. Parts are not trimmed, so "3, 5" stores 3 and then
                    // fails on " 5". A single "3" likewise stores 3 before it[1] throws, leaving
                    // the switch count unchanged.
                    config.split(",").also {
                        CommonConfigPrefs.commonConfigPrefs.putInt(
                            "app_inter_ad_video_played_free_count",
                            it[0].toInt()
                        )
                        CommonConfigPrefs.commonConfigPrefs.putInt(
                            "app_inter_ad_video_played_switch_count",
                            it[1].toInt()
                        )
                    }
                } catch (_: Exception) {

                }
            }

            map["push_show_upper_limit"]?.also { config ->
                Logger.log("push_show_upper_limit=$config")
                try {
                    // A non-numeric value throws in toInt() before putInt runs, so the old limit
                    // stays.
                    PushConfigPrefs.pushConfigPrefs.putInt(
                        "sp_push_show_upper_limit",
                        config.toInt()
                    )
                } catch (_: Exception) {

                }
            }

            map["user_habit_category_config"]?.also { config ->
                Logger.log("user_habit_category_config=$config")
                try {
                    // Only the value "1" enables the flag; "0", "2" and any other integer disable
                    // it, and non-integers write nothing.
                    CommonConfigPrefs.commonConfigPrefs.putBoolean(
                        "sp_user_habit_category_open",
                        config.toInt() == 1
                    )
                } catch (_: Exception) {

                }
            }

            //国别，短剧推荐次数,间隔(秒)
            map["short_hot_drama_recommend_config"]?.also { config ->
                Logger.log("short_hot_drama_recommend_config=$config")
                try {
                    // The first field is the show count and the second the interval, which is
                    // multiplied by 1000 before storing: "2,30" stores 2 and 30000. As above, a
                    // missing second field keeps the count but skips the interval.
                    config.split(",").also {
                        CommonConfigPrefs.commonConfigPrefs.putInt(
                            "sp_set_hot_drama_recommend_show_count",
                            it[0].toInt())
                        CommonConfigPrefs.commonConfigPrefs.putInt(
                            "sp_set_hot_drama_recommend_show_interval",
                            it[1].toInt() * 1000)
                    }
                } catch (_: Exception) {

                }
            }

            //国别码
            map["country"]?.also { config ->
                Logger.log("reel_rocket_country_code=$config")
                try {
                    // The raw country string is stored, and the same map value is also passed to
                    // the ad config step further down.
                    UserPrefs.setUserCountry(config)
                } catch (_: Exception) {

                }
            }

            map["dynamic_configuration"]?.also { config ->
                try {
                    Logger.log("reel_rocket_dynamic_configuration")
                    // Saved as the unparsed string; nothing here reads or validates its contents.
                    DynamicConfigPrefs.dynamicConfigPrefs.putString(
                        "sp_dynamic_remote_config",
                        config
                    )
                } catch (_: Exception) {

                }
            }

            //保留用户配置
            map["dynamic_configuration_retain_user"]?.also { config ->
                try {
                    Logger.log("dynamic_configuration_retain_user")
                    DynamicConfigPrefs.dynamicConfigPrefs.putString(
                        "sp_dynamic_remote_config_retain_user",
                        config
                    )
                } catch (_: Exception) {

                }
            }

            //动态Ab测试
            map["reel_rocket_dynamic_ab_test_config_new"]?.also { config ->
                try {
                    Logger.log("reel_rocket_dynamic_ab_test_config_new")
                    DynamicConfigPrefs.dynamicConfigPrefs.putString(
                        "sp_ab_test_config",
                        config
                    )
                } catch (_: Exception) {

                }
            }

            //广告配置
            map["tv_dynamic_ad_id_config"]?.also { config ->
                try {
                    Logger.log("reel_rocket_tv_dynamic_ad_id_config")
                    if (config.isNotEmpty()) {
                        // If gson returns null, ?.also skips the apply; malformed JSON throws and
                        // is swallowed by the catch. The A/B test and country arguments are read
                        // straight from map, not from preferences, so they are null when absent
                        // and the order of these blocks has no effect on them.
                        DramaFlixApp.gson.fromJson(
                            config,
                            AdIdConfig::class.java
                        )?.also { adIdConfig ->
                            AdConfigManager.applyAdIdConfig(
                                adIdConfig,
                                map["reel_rocket_dynamic_ab_test_config_new"],
                                map["country"]
                            )
                        }
                    }
                } catch (_: Exception) {

                }
            }

            //保留用户广告配置
            map["tv_dynamic_ad_id_retain_user_config"]?.also { config ->
                try {
                    Logger.log("tv_dynamic_ad_id_retain_user_config")
                    if (config.isNotEmpty()) {
                        // The string is stored for every user, but applyRetainUserConfig runs now
                        // only when isNewUser() returns false.
                        CommonConfigPrefs.commonConfigPrefs
                            .putString("sp_ad_config_retain_user", config)
                        if (!UserPrefs.isNewUser()) {
                            AdConfigManager.applyRetainUserConfig()
                        }
                    }

                } catch (_: Exception) {

                }
            }

            //是否上报广告收益
            map["reel_rocket_upload_ad_revenue"]?.also { config ->
                try {
                    Logger.log("reel_rocket_upload_ad_revenue=$config")
                    // Same rule as the habit category flag: only "1" yields true.
                    CommonConfigPrefs.commonConfigPrefs.putBoolean(
                        "sp_config_upload_ad_revenue",
                        config.toInt() == 1
                    )

                } catch (_: Exception) {

                }
            }

            //详情沉浸页解锁广告入口
            map["reelrocket_video_detail_reward_count_down"]?.also { config ->
                try {
                    Logger.log("reel_rocket_sp_video_detail_count_down=$config")
                    // This key and the next three integer keys follow one pattern: the value must
                    // parse as an Int, otherwise nothing is written for that key.
                    CommonConfigPrefs.commonConfigPrefs.putInt(
                        "sp_video_detail_count_down",
                        config.toInt()
                    )

                } catch (_: Exception) {

                }
            }

            //分享
            map["reelrocket_share_config"]?.also { config ->
                try {
                    Logger.log("reel_rocket_share_config=$config")
                    CommonConfigPrefs.commonConfigPrefs.putInt(
                        "sp_share_turn_or_off",
                        config.toInt()
                    )

                } catch (_: Exception) {

                }
            }

            //邀请奖励金币
            map["invitation"]?.also { config ->
                try {
                    Logger.log("reel_rocket_invitation=$config")
                    CommonConfigPrefs.commonConfigPrefs.putInt(
                        "sp_invite_user_reward_coins",
                        config.toInt()
                    )

                } catch (_: Exception) {

                }
            }

            //悬浮窗展示次数
            map["reelrocket_floating_window"]?.also { config ->
                try {
                    Logger.log("reel_rocket_floating_window=$config")
                    CommonConfigPrefs.commonConfigPrefs.putInt(
                        "sp_floating_window_show_count",
                        config.toInt()
                    )

                } catch (_: Exception) {

                }
            }

            //登陆弹窗最大展示次数
            map["reelrocket_login_pop_show_count"]?.also { config ->
                Logger.log("reel_rocket_login_pop_show_count=$config")
                try {
                    // The login and offer prompt settings go to UserPrefs rather than
                    // commonConfigPrefs, under keys that differ from the remote names.
                    UserPrefs.putInt(
                        "sp_login_pop_show_count",
                        config.toInt()
                    )
                } catch (_: Exception) {

                }
            }

            //登陆弹窗弹窗时间间隔
            map["reelrocket_login_pop_interval_time"]?.also { config ->
                Logger.log("reel_rocket_login_pop_interval_time=$config")
                try {
                    UserPrefs.putInt(
                        "sp_login_pop_interval_time",
                        config.toInt()
                    )
                } catch (_: Exception) {

                }
            }

            //推荐打底登陆弹窗弹窗间隔
            map["reelrocket_offer_recommend_interval_time"]?.also { config ->
                Logger.log("reel_rocket_offer_recommend_interval_time=$config")
                try {
                    UserPrefs.putInt(
                        "sp_offer_recommend_interval_time",
                        config.toInt()
                    )
                } catch (_: Exception) {

                }
            }

            //推荐打底登陆弹窗最大展示次数
            map["reelrocket_offer_recommend_show_time"]?.also { config ->
                Logger.log("reel_rocket_offer_recommend_show_time=$config")
                try {
                    // The remote key ends in show_time, but the value is stored as the show count.
                    UserPrefs.putInt(
                        "sp_offer_recommend_show_count",
                        config.toInt()
                    )
                } catch (_: Exception) {

                }
            }

            //社区管理
            map["community_manage"]?.also { config ->
                Logger.log("reel_rocket_community_manage=$config")
                try {
                    // Kept as a raw string with no parsing, so any non-blank value is written.
                    CommonConfigPrefs.commonConfigPrefs
                        .putString("app_community_manage", config)
                } catch (_: Exception) {

                }
            }
        }
    }
}
