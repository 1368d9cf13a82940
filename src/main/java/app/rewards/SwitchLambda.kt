/*
 * Packs ten callbacks into one class chosen by an integer kind: kinds 0 to 5 fill a POST request's
 * JSON body, 6 and 8 bind a list item, 7 styles a divider and 9 applies a fetched ad-ID config.
 * invoke sends the argument to configurePost, bindItem or an inline block and returns Unit, or
 * null for kinds outside 0 to 9. configurePost and bindItem read kind again, so their branches
 * must agree with the kind that reaches them.
 */
package app.rewards

import ads.AdIdSwitch
import app.ads.AdManager
import android.text.TextUtils
import android.view.View
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.callbacks.BaseViewHolder
import app.callbacks.DividerBuilder
import app.databinding.ItemVideoSelectBinding
import databinding.LayoutVideoCategory2Binding
import app.prefs.CommonConfigPrefs
import com.drake.net.request.BodyRequest
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.AdIdConfig
import com.tv.dramaflix.data.model.CategoryBean
import com.tv.dramaflix.data.model.VideoDetailBean

/**
 * One Function1 whose behaviour is picked by kind. The companion holds one shared instance per
 * kind, 0 to 9. Invoke casts its argument to the type that kind expects, so any other type throws
 * ClassCastException.
 */
class SwitchLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kind 0 sends the SIGN_DOUBLE_REEL_ROCKET scene and kind 1 a fixed list of config key names.
     * Kinds 2 to 4, and 5 through the else branch, all send the same count-down reward scene.
     */
    fun configurePost(request: BodyRequest) {
        when (kind) {
            0 -> request.json(Pair("scenes", "SIGN_DOUBLE_REEL_ROCKET"))
            // The names go out as one keyMarks array, so adding or removing one here changes
            // exactly what the server receives.
            1 -> request.json(Pair("keyMarks", arrayOf("community_manage","reelrocket_offer_recommend_show_time","reelrocket_offer_recommend_interval_time",
                "reelrocket_login_pop_show_count","reelrocket_login_pop_interval_time","reelrocket_floating_window","invitation","reelrocket_share_config","reelrocket_video_detail_reward_count_down",
                "reel_rocket_upload_ad_revenue","dynamic_configuration","reel_rocket_dynamic_ab_test_config_new",
                "tv_dynamic_ad_id_config","country","reel_rocket_country_media_source_test","tv_dynamic_ad_id_retain_user_config",
                "dynamic_configuration_retain_user","short_hot_drama_recommend_config","user_habit_category_config",
                "push_show_upper_limit","ep_play_ad_config")))
            2 -> request.json(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
            3 -> request.json(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
            4 -> request.json(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
            else -> request.json(Pair("scenes", "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD"))
        }
    }

    /**
     * Kind 6 binds a category row and every other kind an episode selector cell. Each branch casts
     * the holder's cached binding to its own type, so a holder first bound by one branch would
     * throw ClassCastException in the other.
     */
    fun bindItem(holder: BaseViewHolder) {
        when (kind) {
            6 -> {
                val bean = holder.getModel<CategoryBean>()
                // the binding is created through its static binder once and cached on the holder
                val viewBinding = holder.binding
                val binding: LayoutVideoCategory2Binding
                if (viewBinding == null) {
                    binding = LayoutVideoCategory2Binding.bind(holder.itemView)
                    holder.binding = binding
                } else {
                    binding = viewBinding as LayoutVideoCategory2Binding
                }
                binding.tvName.text = bean.name
            }
            else -> {
                val bean = holder.getModel<VideoDetailBean>()
                val viewBinding = holder.binding
                val binding: ItemVideoSelectBinding
                if (viewBinding == null) {
                    binding = ItemVideoSelectBinding.bind(holder.itemView)
                    holder.binding = binding
                } else {
                    binding = viewBinding as ItemVideoSelectBinding
                }
                binding.tvIndex.text = bean.index.toString()
                val index = bean.index
                val freeEpisodes = bean.freeEpisodes
                val ivLock = binding.ivLock
                val tvIndex = binding.tvIndex
                // Episodes above freeEpisodes show a lock instead of their number: with
                // freeEpisodes 5, index 6 shows the lock and index 5 shows "5".
                if (index > freeEpisodes) {
                    tvIndex.visibility = View.GONE
                    ivLock.visibility = View.VISIBLE
                } else {
                    tvIndex.visibility = View.VISIBLE
                    ivLock.visibility = View.GONE
                }
                // A selected cell hides its number and shows the playing icon, but the lock keeps
                // its earlier state, so a locked selected episode shows both lock and playing
                // icon.
                if (bean.isSelect) tvIndex.visibility = View.GONE
                binding.ivPlaying.visibility = if (!bean.isSelect) View.GONE else View.VISIBLE
                binding.itemLayout.isSelected = bean.isSelect
            }
        }
    }

    /**
     * Each cast runs before the call it feeds, so a wrong argument type fails here rather than
     * inside the branch.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> configurePost(value as BodyRequest)
        1 -> configurePost(value as BodyRequest)
        2 -> configurePost(value as BodyRequest)
        3 -> configurePost(value as BodyRequest)
        4 -> configurePost(value as BodyRequest)
        5 -> configurePost(value as BodyRequest)
        6 -> bindItem(value as BaseViewHolder)
        7 -> {
            val divider = value as DividerBuilder
            divider.setDrawable(R.drawable.divider_select_video)
            divider.orientation = 1
            divider.includeVisible = true
            divider.endVisible = true
            Unit
        }
        8 -> bindItem(value as BaseViewHolder)
        // Records MAX mediation, logging the aggregated-ad event only when no mediation was stored
        // yet. Then, if the ad-ID switch is on, it saves the incoming config and reloads ads only
        // when the versions differ.
        9 -> {
            val config = value as AdIdConfig
            val preferences = CommonConfigPrefs.commonConfigPrefs
            val currentMediation = preferences.getString("sp_ad_mediation", "") ?: ""
            // An empty stored mediation means none was chosen yet. Only then is MAX reported.
            if (TextUtils.isEmpty(currentMediation)) {
                val packageInfo = DramaFlixApp.instance.packageManager
                    .getPackageInfo(DramaFlixApp.instance.packageName, 0)
                val isUpdateUser = packageInfo.firstInstallTime < packageInfo.lastUpdateTime
                Analytics.logEvent(EventCategory.AGGREGATED_AD, Pair(EventKey.TYPE, "MAX"))
                CommonConfigPrefs.setAdMediationMax()
            }
            CommonConfigPrefs.setAdMediationMax()
            if (AdIdSwitch.isEnabled()) {
                val currentConfig = CommonConfigPrefs.getAdIdConfig()
                // With no saved config the compared version is empty, so the first config with any
                // non-empty version is saved and triggers AdManager.reload.
                val currentVersion = currentConfig?.version ?: ""
                if (!TextUtils.equals(currentVersion, config.version)) {
                    CommonConfigPrefs.saveAdIdConfig(config)
                    AdManager.reload()
                }
            }
            Unit
        }
        else -> null
    }

    /**
     * CheckInInfoLoader uses scenePostSignDouble to fill its reward/info request body.
     */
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
    }
}
