package app.rewards

import ads.AdConfigStore
import ads.AdIdSwitch
import app.ads.AdManager
import android.text.TextUtils
import android.view.View
import appcontext.AppContext
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.AdIdConfig
import com.tv.dramaflix.data.model.CategoryBean
import com.tv.dramaflix.data.model.VideoDetailBean
import databinding.ItemVideoSelectBinding
import databinding.LayoutVideoCategory2Binding
import dataeye.DataEyeHolder
import events.EventReporter
import org.json.JSONObject
import qe.x0_2
import tracking.TrackEvent
import tracking.TrackParam

/**
 * One Function1 whose behaviour is picked by kind. The companion holds one shared instance per
 * kind, 0 to 21. Invoke casts its argument to the type that kind expects, so any other type throws
 * ClassCastException.
 */
class SwitchLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kind 16 returns the first non-null result of the two lookups unchanged. Other kinds pass a
     * found result through x7.a_2.t. Both return null when neither lookup finds one.
     */
    fun lookupSerializer(kClass: me.d_2): ze.c_2? = when (kind) {
        16 -> q8.g_2.i(kClass) ?: cf.i1_2.a.get(kClass) as ze.c_2?
        else -> {
            var serializer: ze.c_2? = q8.g_2.i(kClass)
            if (serializer == null) {
                serializer = cf.i1_2.a.get(kClass) as ze.c_2?
            }
            if (serializer != null) x7.a_2.t(serializer) else null
        }
    }

    fun buildDescriptor(builder: af.a_2) {
        when (kind) {
            // Kind 18 leaves the builder empty.
            18 -> return
            else -> {
                // The five element names are added in this fixed order.
                val primitiveDescriptor = j3.f_2.s
                af.a_2.a(builder, "JsonPrimitive", df.l_2(primitiveDescriptor))
                val nullDescriptor = j3.f_2.t
                af.a_2.a(builder, "JsonNull", df.l_2(nullDescriptor))
                val literalDescriptor = j3.f_2.u
                af.a_2.a(builder, "JsonLiteral", df.l_2(literalDescriptor))
                val objectDescriptor = j3.f_2.v
                af.a_2.a(builder, "JsonObject", df.l_2(objectDescriptor))
                val arrayDescriptor = j3.f_2.w
                af.a_2.a(builder, "JsonArray", df.l_2(arrayDescriptor))
            }
        }
    }

    fun configurePost(request: d6.b_2) {
        when (kind) {
            // Kind 0 posts the sign-double scene, and kinds 2 to 5 all post the same count-down
            // reward scene.
            0 -> request.g(Pair("scenes", "SIGN_DOUBLE_REEL_ROCKET"))
            // Kind 1 sends every requested config key as a single array under keyMarks instead of
            // a scene.
            1 -> request.g(Pair("keyMarks", arrayOf("community_manage","reelrocket_offer_recommend_show_time","reelrocket_offer_recommend_interval_time",
                "reelrocket_login_pop_show_count","reelrocket_login_pop_interval_time","reelrocket_floating_window","invitation","reelrocket_share_config","reelrocket_video_detail_reward_count_down",
                "reel_rocket_upload_ad_revenue","dynamic_configuration","reel_rocket_dynamic_ab_test_config_new",
                "tv_dynamic_ad_id_config","country","reel_rocket_country_media_source_test","tv_dynamic_ad_id_retain_user_config",
                "dynamic_configuration_retain_user","short_hot_drama_recommend_config","user_habit_category_config",
                "push_show_upper_limit","ep_play_ad_config")))
            2 -> request.g(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
            3 -> request.g(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
            4 -> request.g(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
            else -> request.g(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
        }
    }

    fun bindItem(holder: n5.c_2) {
        when (kind) {
            6 -> {
                val bean = holder.m<CategoryBean>()
                // the binding is created through its static binder once and cached on the holder
                val viewBinding = holder.s
                val binding: LayoutVideoCategory2Binding
                if (viewBinding == null) {
                    val bound = LayoutVideoCategory2Binding::class.java
                        .getMethod("a", View::class.java)
                        .invoke(null, holder.itemView)
                    binding = bound as LayoutVideoCategory2Binding
                    holder.s = binding
                } else {
                    binding = viewBinding as LayoutVideoCategory2Binding
                }
                binding.tvName.text = bean.name
            }
            else -> {
                val bean = holder.m<VideoDetailBean>()
                val viewBinding = holder.s
                val binding: ItemVideoSelectBinding
                if (viewBinding == null) {
                    val bound = ItemVideoSelectBinding::class.java
                        .getMethod("a", View::class.java)
                        .invoke(null, holder.itemView)
                    binding = bound as ItemVideoSelectBinding
                    holder.s = binding
                } else {
                    binding = viewBinding as ItemVideoSelectBinding
                }
                binding.tvIndex.text = bean.index.toString()
                val index = bean.index
                val freeEpisodes = bean.freeEpisodes
                val ivLock = binding.ivLock
                val tvIndex = binding.tvIndex
                // Episodes past freeEpisodes show the lock instead of the number. With
                // freeEpisodes 10, episode 10 shows its number and episode 11 shows the lock.
                if (index > freeEpisodes) {
                    tvIndex.visibility = View.GONE
                    ivLock.visibility = View.VISIBLE
                } else {
                    tvIndex.visibility = View.VISIBLE
                    ivLock.visibility = View.GONE
                }
                // A selected item hides the number, shows ivPlaying and marks the layout selected.
                tvIndex.visibility = if (!bean.isSelect) View.VISIBLE else View.GONE
                binding.ivPlaying.visibility = if (!bean.isSelect) View.GONE else View.VISIBLE
                binding.itemLayout.isSelected = bean.isSelect
            }
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> configurePost(p1 as d6.b_2)
        1 -> configurePost(p1 as d6.b_2)
        2 -> configurePost(p1 as d6.b_2)
        3 -> configurePost(p1 as d6.b_2)
        4 -> configurePost(p1 as d6.b_2)
        5 -> configurePost(p1 as d6.b_2)
        6 -> bindItem(p1 as n5.c_2)
        7 -> {
            val divider = p1 as n5.g_2
            divider.b(R.drawable.divider_select_video)
            divider.d = 1
            divider.b = true
            divider.c = true
            Unit
        }
        8 -> bindItem(p1 as n5.c_2)
        9 -> {
            val config = p1 as AdIdConfig
            // The preferences are created on first use, so this kind works before anything else
            // has opened the store.
            if (AdConfigStore.preferences == null) {
                AdConfigStore.preferences = AdConfigStore.createPreferences()
            }
            val preferences = AdConfigStore.preferences
            val currentMediation = preferences!!.getString("sp_ad_mediation", "") ?: ""
            // An empty stored mediation means none was chosen yet. Only then is MAX reported to
            // both the event reporter and the DataEye user properties.
            if (TextUtils.isEmpty(currentMediation)) {
                val packageInfo = AppContext.get().packageManager
                    .getPackageInfo(AppContext.get().packageName, 0)
                val isUpdateUser = packageInfo.firstInstallTime < packageInfo.lastUpdateTime
                EventReporter.report(TrackEvent.AGGREGATED_AD, Pair(TrackParam.TYPE, "MAX"))
                val userProperties = JSONObject()
                userProperties.put("aggregated_ad", "MAX")
                try {
                    // Any exception from the DataEye call is dropped, so the ad config below is
                    // still applied.
                    DataEyeHolder.sdk?.user_set(userProperties)
                } catch (e: Exception) {
                }
                AdConfigStore.ensureMediation()
            }
            AdConfigStore.ensureMediation()
            // The config is saved and ads reloaded only when the switch is on and the version
            // strings differ. A missing stored config counts as "", so any non-empty incoming
            // version replaces it.
            if (AdIdSwitch.isEnabled()) {
                val currentConfig = AdConfigStore.getAdIdConfig()
                val currentVersion = currentConfig?.version ?: ""
                if (!TextUtils.equals(currentVersion, config.version)) {
                    AdConfigStore.saveAdIdConfig(config)
                    AdManager.reload()
                }
            }
            Unit
        }
        // Kind 10 tests for null, 11 casts to String, 12 and 13 return null on a type mismatch
        // instead of throwing, 14 returns its argument and 15 always returns null.
        10 -> (p1 == null)
        11 -> (p1 as String)
        12 -> p1 as? qe.y_2
        13 -> p1 as? x0_2
        14 -> p1
        15 -> null
        16 -> lookupSerializer(p1 as me.d_2)
        17 -> lookupSerializer(p1 as me.d_2)
        18 -> buildDescriptor(p1 as af.a_2)
        19 -> buildDescriptor(p1 as af.a_2)
        20 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as df.j_2
            val builder = StringBuilder()
            ef.b0_2.a(builder, key)
            // This yields "key:value", with the key written by ef.b0_2.a and the value by its
            // toString.
            builder.append(':').append(value).toString()
        }
        else -> {
            // The package name needs backticks because if is a Kotlin keyword.
            val entry = p1 as `if`.e_2<*, *>
            qa.d_2.f(entry.a)
        }
    }

    companion object {
        @JvmField val scenePostSignDouble = SwitchLambda(0)
        @JvmField val configKeyMarksPost = SwitchLambda(1)
        @JvmField val countDownRewardPost = SwitchLambda(2)
        @JvmField val countDownRewardPost2 = SwitchLambda(3)
        @JvmField val countDownRewardPost3 = SwitchLambda(4)
        @JvmField val countDownRewardPost4 = SwitchLambda(5)
        @JvmField val bindCategoryItem = SwitchLambda(6)
        @JvmField val selectVideoDivider = SwitchLambda(7)
        @JvmField val bindVideoSelectItem = SwitchLambda(8)
        @JvmField val applyAdIdConfig = SwitchLambda(9)
        @JvmField val isNull = SwitchLambda(10)
        @JvmField val lineIdentity = SwitchLambda(11)
        @JvmField val dispatcherSafeCast = SwitchLambda(12)
        @JvmField val executorDispatcherSafeCast = SwitchLambda(13)
        @JvmField val identity = SwitchLambda(14)
        @JvmField val ignoreError = SwitchLambda(15)
        @JvmField val serializerLookup = SwitchLambda(16)
        @JvmField val nullableSerializerLookup = SwitchLambda(17)
        @JvmField val emptyDescriptorBuilder = SwitchLambda(18)
        @JvmField val jsonElementDescriptorBuilder = SwitchLambda(19)
        @JvmField val jsonEntryToString = SwitchLambda(20)
        @JvmField val entryMapper = SwitchLambda(21)
    }
}
