/*
 * Turns one integer id into one of several small behaviours behind a single untyped function:
 * adding query parameters to a URL request, filling a JSON request body, binding a list row from a
 * view holder's model, styling a divider, or returning text spans. invoke is the only place that
 * casts its argument, picking the target type from the id; each typed dispatch overload then
 * switches on the same id again to choose the exact content. The companion holds one shared
 * instance per id from 7 to 29. Holder binding objects are cached on the holder itself, so the
 * first bind creates them and later binds reuse them.
 */
package app.feature.home

import app.callbacks.BaseViewHolder
import app.callbacks.DividerBuilder
import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.CategoryBean
import com.tv.dramaflix.data.model.LanguageBean
import com.tv.dramaflix.data.model.QuestionBean
import com.tv.dramaflix.data.model.SignBean
import databinding.ItemLanguageBinding
import app.databinding.ItemCheckTypeBinding as ItemQuestionSubBinding
import app.databinding.SignItemBinding as ItemSignBinding
import databinding.LayoutPreferredItemBinding
import databinding.LayoutVideoCategory2Binding
import databinding.LayoutVideoCategoryBinding
import com.drake.net.request.UrlRequest
import com.drake.net.request.BodyRequest
import org.json.JSONObject
import app.home.PreferredTypeItem
import app.prefs.TokenPrefs

/**
 * The id never changes after construction, so an instance always behaves the same way; an id must
 * appear in invoke's routing and in the matching dispatch branch to take effect.
 */
class FeatureLambda (@JvmField val featureId: Int) : (Any?) -> Any? {

    /**
     * The return type depends on the id: 22 yields one span object, while every other id yields a
     * two-element list, so callers must handle both shapes.
     */
    fun spans(): Any? {
        return when (featureId) {
            22 -> ForegroundColorSpan(Color.parseColor("#F8BC41"))
            else -> listOf(
                ForegroundColorSpan(Color.parseColor("#FF6F32")), // 橙色
                AbsoluteSizeSpan(14, true)
            )
        }
    }

    /**
     * Reached through invoke only for 7 and 12, so the else branch is the 12 case.
     */
    fun dispatch(builder: UrlRequest): Unit {
        when (featureId) {
            7 -> {
                builder.param("ellatiaId", "101004")
                // The language is read from preferences on every call, so a language change
                // applies to the next request.
                builder.param("language", TokenPrefs.getAppLanguage())
            }
            else -> {
                // Fixed first page of 200 items; no later page is ever requested from here.
                builder.param("page", 1)
                builder.param("size", 200)
            }
        }
    }

    /**
     * Ids 20, 21 and 27 have no branch of their own and fall into the else branch.
     */
    fun dispatch(builder: BodyRequest): Unit {
        when (featureId) {
            8 -> {
                val reqBody = JSONObject().apply {
                    put("eventName", "main_page")
                    put("properties", JSONObject().apply {
                        put("show", "main_page")
                    })
                }
                builder.json(reqBody)
            }
            9, 18 -> {
                builder.json(
                    "scenes" to "NEW_USER_REWARD_DRAMA_FLIX"
                )
            }
            15, 17 -> {
                builder.json(
                    "pageNo" to 1,
                    "pageSize" to 50,
                )
            }
            23 -> {
                builder.json(
                    "taskId" to 10003
                )
            }
            // Unlike 23, whose taskId is a JSON number, this taskId is sent as the JSON string
            // "10001".
            24 -> {
                builder.json(
                    "taskId" to "10001"
                )
            }
            else -> {
                builder.json(
                    "scenes" to "SIGN_DOUBLE_REEL_ROCKET"
                )
            }
        }
    }

    /**
     * Each branch casts the model, which throws ClassCastException if the holder's model has
     * another type.
     */
    fun dispatch(holder: BaseViewHolder): Unit {
        when (featureId) {
            10 -> {
                val bean = holder.model as CategoryBean
                // A null cached binding is created from itemView and stored on the holder; a
                // cached binding of a different type makes this cast throw.
                val binding = holder.binding as LayoutVideoCategory2Binding?
                    ?: LayoutVideoCategory2Binding.bind(holder.itemView).also { holder.binding = it }
                binding.tvName.text = bean.name
            }
            11 -> {
                val bean = holder.model as CategoryBean
                val binding = holder.binding as LayoutVideoCategoryBinding?
                    ?: LayoutVideoCategoryBinding.bind(holder.itemView).also { holder.binding = it }
                binding.tvName.text = bean.name
            }
            14 -> {
                val bean = holder.model as LanguageBean
                val binding = holder.binding as ItemLanguageBinding?
                    ?: ItemLanguageBinding.bind(holder.itemView).also { holder.binding = it }

                binding.tvLanguage.text = bean.name
                binding.ivSelect.visibility = if (bean.isSelect) View.VISIBLE else View.GONE
                binding.tvLanguage.isSelected = bean.isSelect
            }
            16 -> {
                val item = holder.model as QuestionBean
                val binding = holder.binding as ItemQuestionSubBinding?
                    ?: ItemQuestionSubBinding.bind(holder.itemView).also { holder.binding = it }
                binding.tvType.text = item.question
                binding.tvType.isSelected = item.isSelect
                binding.contentLayout.isSelected = item.isSelect
                binding.ivCheck.isSelected = item.isSelect
            }
            19 -> {
                val item = holder.model as PreferredTypeItem
                val binding = holder.binding as LayoutPreferredItemBinding?
                    ?: LayoutPreferredItemBinding.bind(holder.itemView).also { holder.binding = it }

                // Category 5 shows a localized string in place of the item's own content.
                binding.tvContent.text =
                    if (item.data.categoryId == 5L) holder.context.getString(R.string.preferred_other)
                    else item.data.content

                binding.tvContent.isSelected = item.isSelected
            }
            else -> {

                // Reached through invoke only for id 25.
                val bean = holder.model as SignBean
                val binding = holder.binding as ItemSignBinding?
                    ?: ItemSignBinding.bind(holder.itemView).also { holder.binding = it }

                binding.tvCoins.text = "+${bean.signValue}"
                val context = holder.context

                // A state other than 0, 1 or 2 changes neither the colours, the day text nor the
                // icon, so a recycled row keeps whatever the previous bind set.
                when (bean.state) {
                    0 -> {
                        binding.tvCoins.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.tvDays.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.tvDays.text = context.getString(R.string.day, "${bean.day}")
                        binding.ivStatus.setImageResource(R.drawable.ic_sign)
                        binding.viewDivider.setBackgroundColor(Color.parseColor("#E1E1E1"))
                    }
                    1 -> {
                        binding.tvCoins.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.tvDays.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.tvDays.text = context.getString(R.string.day, "${bean.day}")
                        binding.ivStatus.setImageResource(R.drawable.ic_sign_today)
                        binding.viewDivider.setBackgroundColor(Color.parseColor("#E1E1E1"))

                    }
                    2 -> {
                        binding.tvCoins.setTextColor(Color.parseColor("#B4B4B4"))
                        binding.tvDays.setTextColor(Color.parseColor("#B4B4B4"))
                        binding.tvDays.text = context.getString(R.string.day, "${bean.day}")
                        binding.ivStatus.setImageResource(R.drawable.ic_signed)
                        binding.viewDivider.setBackgroundColor(Color.parseColor("#FFBB31"))
                    }
                }

                // This runs after the state switch, so on day 7 the gift text and icon replace the
                // coin value and the state icon for every state.
                if (bean.day == 7) {
                    binding.tvCoins.text = context.getString(R.string.gift)
                    binding.ivStatus.setImageResource(R.drawable.ic_sign_gift)
                }
                val isFirstDay = bean.day == 1
                // For example, day 1 hides the divider, and days 2 through 7 show it.
                binding.viewDivider.visibility = if (!isFirstDay) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Routing by id: 7 and 12 take a UrlRequest; 8,
     * 9, 15, 17, 18, 20, 21, 23, 24 and 27 take a request builder; 10, 11, 14, 16, 19 and 25 bind
     * a holder; 13 styles a divider. Every unlisted id, such as 22, 26, 28 and 29, yields spans.
     */
    override fun invoke(value: Any?): Any? {
        // Side-effect branches return Unit so the caller always gets a non-null value; only the
        // spans branch returns data.
        return when (featureId) {
            7, 12 -> {
                dispatch(value as UrlRequest)
                Unit
            }
            8, 9, 15, 17, 18, 20, 21, 23, 24, 27 -> {
                dispatch(value as BodyRequest)
                Unit
            }
            10, 11, 14, 16, 19, 25 -> {
                dispatch(value as BaseViewHolder)
                Unit
            }
            13 -> {
                val divider = value as DividerBuilder
                // Sets a drawable divider and turns off the edge divider.
                divider.setDrawable(R.drawable.shape_4)
                divider.edgeVisible = false
                Unit
            }
            else -> spans()
        }
    }

    /**
     * Shared instances, one for each id from 7 to 29; each must keep the id that invoke routes to
     * the intended behaviour.
     */
    companion object {
        @JvmField val ELLATIA_QUERY = FeatureLambda(7)
        @JvmField val MAIN_PAGE_EVENT = FeatureLambda(8)
        @JvmField val NEW_USER_REWARD_SCENE = FeatureLambda(9)
        @JvmField val BIND_CATEGORY_2 = FeatureLambda(10)
        @JvmField val BIND_CATEGORY = FeatureLambda(11)
        @JvmField val PAGE_QUERY = FeatureLambda(12)
        @JvmField val DIVIDER = FeatureLambda(13)
        @JvmField val BIND_LANGUAGE = FeatureLambda(14)
        @JvmField val PAGE_BODY = FeatureLambda(15)
        @JvmField val BIND_QUESTION = FeatureLambda(16)
        @JvmField val PAGE_BODY_2 = FeatureLambda(17)
        @JvmField val NEW_USER_REWARD_SCENE_2 = FeatureLambda(18)
        @JvmField val BIND_PREFERRED = FeatureLambda(19)
        @JvmField val SIGN_DOUBLE_SCENE = FeatureLambda(20)
        @JvmField val SIGN_DOUBLE_SCENE_2 = FeatureLambda(21)
        @JvmField val YELLOW_SPAN = FeatureLambda(22)
        @JvmField val TASK_10003 = FeatureLambda(23)
        @JvmField val TASK_10001 = FeatureLambda(24)
        @JvmField val BIND_SIGN = FeatureLambda(25)
        @JvmField val ORANGE_SPANS = FeatureLambda(26)
        @JvmField val SIGN_DOUBLE_SCENE_3 = FeatureLambda(27)
        @JvmField val ORANGE_SPANS_2 = FeatureLambda(28)
        @JvmField val ORANGE_SPANS_3 = FeatureLambda(29)
    }
}
