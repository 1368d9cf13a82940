package app.feature.home

import app.callbacks.BaseViewHolder
import app.callbacks.DividerBuilder
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.r0_2
import androidx.lifecycle.runtime.R as LifecycleR
import com.drake.spannable.span.ColorSpan
import com.google.android.gms.common.util.ProcessUtils
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.CategoryBean
import com.tv.dramaflix.data.model.LanguageBean
import com.tv.dramaflix.data.model.QuestionBean
import com.tv.dramaflix.data.model.SignBean
import common.EmptyValue
import databinding.ItemLanguageBinding
import databinding.ItemQuestionSubBinding
import databinding.ItemSignBinding
import databinding.LayoutPreferredItemBinding
import databinding.LayoutVideoCategory2Binding
import databinding.LayoutVideoCategoryBinding
import kotlin.jvm.internal.Lambda
import net.GetBuilder
import net.HttpRequestBuilder
import org.json.JSONObject
import app.home.PreferredTypeItem
import app.prefs.TokenPrefs
import span.SpanScope
import storage.SessionsKey
import storage.SessionsState
import util.ListUtils
import viewmodel.InitializerScope

/**
 * One class serves many callbacks, and featureId picks the behaviour. Each id expects one argument
 * type; passing another type throws ClassCastException.
 */
class FeatureLambda (@JvmField val featureId: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Id 22 yields a single span. Every other id reaching here yields a list holding a colour span
     * and a 14dp size span.
     */
    operator fun invoke(scope: SpanScope): Any? {
        return when (featureId) {
            22 -> ColorSpan(Color.parseColor("#F8BC41"))
            else -> ListUtils.of(
                ColorSpan(Color.parseColor("#FF6F32")), // 橙色
                AbsoluteSizeSpan(14, true)
            )
        }
    }

    /**
     * Both ids log under their own tag and return SessionsState(true) instead of rethrowing.
     */
    operator fun invoke(exception: CorruptionException): SessionsState {
        return when (featureId) {
            5 -> {
                Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in " + currentProcessName() + '.', exception)
                SessionsState(true)
            }
            else -> {
                Log.w("SessionsSettings", "CorruptionException in settings DataStore in " + currentProcessName() + '.', exception)
                SessionsState(true)
            }
        }
    }

    // Falls back to Play services' lookup and finally to an empty name
    private fun currentProcessName(): String {
        // API 33+ reads the name directly, while API 28–32 try Application.getProcessName first.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 33) {
            return Process.myProcessName()
        }
        val processName = if (sdk >= 28) Application.getProcessName() else null
        return processName ?: ProcessUtils.getMyProcessName() ?: ""
    }

    fun dispatch(builder: GetBuilder): Unit {
        // Id 12, and any other id reaching here, requests page 1 with size 200.
        when (featureId) {
            7 -> {
                builder.urlBuilder.setQueryParameter("ellatiaId", "101004")
                // The language is read from TokenPrefs on every call, so a change applies to the
                // next request.
                builder.urlBuilder.setQueryParameter("language", TokenPrefs.getAppLanguage())
            }
            else -> {
                builder.param("page", 1)
                builder.param("size", 200)
            }
        }
    }

    fun dispatch(builder: HttpRequestBuilder): Unit {
        // Ids 20, 21 and 27 fall through to the else branch and all send the same scene.
        when (featureId) {
            8 -> {
                val reqBody = JSONObject().apply {
                    put("eventName", "main_page")
                    put("properties", JSONObject().apply {
                        put("show", "main_page")
                    })
                }
                builder.jsonBody(reqBody)
            }
            9, 18 -> {
                builder.jsonParams(
                    "scenes" to "NEW_USER_REWARD_DRAMA_FLIX"
                )
            }
            15, 17 -> {
                builder.jsonParams(
                    "pageNo" to 1,
                    "pageSize" to 50,
                )
            }
            23 -> {
                builder.jsonParams(
                    "taskId" to 10003
                )
            }
            // Task 10001 is sent as a string, whereas 10003 above is sent as a number.
            24 -> {
                builder.jsonParams(
                    "taskId" to "10001"
                )
            }
            else -> {
                builder.jsonParams(
                    "scenes" to "SIGN_DOUBLE_REEL_ROCKET"
                )
            }
        }
    }

    fun dispatch(holder: BaseViewHolder): Unit {
        when (featureId) {
            10 -> {
                val bean = holder.getModel() as CategoryBean
                // The binding is built from itemView only on the first bind and cached on the
                // holder, so a recycled view reuses it. The other branches follow the same
                // pattern.
                val binding = holder.viewBinding as LayoutVideoCategory2Binding?
                    ?: (LayoutVideoCategory2Binding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as LayoutVideoCategory2Binding).also { holder.viewBinding = it }
                binding.tvName.text = bean.name
            }
            11 -> {
                val bean = holder.getModel() as CategoryBean
                val binding = holder.viewBinding as LayoutVideoCategoryBinding?
                    ?: (LayoutVideoCategoryBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as LayoutVideoCategoryBinding).also { holder.viewBinding = it }
                binding.tvName.text = bean.name
            }
            14 -> {
                val bean = holder.getModel() as LanguageBean
                val binding = holder.viewBinding as ItemLanguageBinding?
                    ?: (ItemLanguageBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemLanguageBinding).also { holder.viewBinding = it }

                binding.tvLanguage.text = bean.name
                binding.ivSelect.visibility = if (bean.isSelect) View.VISIBLE else View.GONE
                binding.tvLanguage.isSelected = bean.isSelect
            }
            16 -> {
                val item = holder.getModel() as QuestionBean
                val binding = holder.viewBinding as ItemQuestionSubBinding?
                    ?: (ItemQuestionSubBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemQuestionSubBinding).also { holder.viewBinding = it }
                binding.tvType.text = item.question
                binding.tvType.isSelected = item.isSelect
                binding.contentLayout.isSelected = item.isSelect
                binding.ivCheck.isSelected = item.isSelect
            }
            19 -> {
                val item = holder.getModel() as PreferredTypeItem
                val binding = holder.viewBinding as LayoutPreferredItemBinding?
                    ?: (LayoutPreferredItemBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as LayoutPreferredItemBinding).also { holder.viewBinding = it }

                // Category 5 shows the localized preferred_other text instead of its own content.
                binding.tvContent.text =
                    if (item.category.categoryId == 5L) holder.context.getString(R.string.preferred_other)
                    else item.category.content

                binding.tvContent.isSelected = item.selected
            }
            else -> {

                // Id 25 and any unlisted id arriving here bind a sign-in day.
                val bean = holder.getModel() as SignBean
                val binding = holder.viewBinding as ItemSignBinding?
                    ?: (ItemSignBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemSignBinding).also { holder.viewBinding = it }

                binding.tvCoins.text = "+${bean.signValue}"
                val context = holder.context

                // States 0 and 1 differ only in the status icon, while state 2 greys the text and
                // recolours the divider. Any other state sets no colours or day text, so a
                // recycled view keeps its previous values.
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

                // Day 7 overrides the coin text and icon set by the state switch, so it must stay
                // after that switch.
                if (bean.day == 7) {
                    binding.tvCoins.text = context.getString(R.string.gift)
                    binding.ivStatus.setImageResource(R.drawable.ic_sign_gift)
                }
                val isFirstDay = bean.day == 1
                // The divider is hidden only on day 1; every other day shows it.
                binding.viewDivider.visibility = if (!isFirstDay) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Routing by id: 0–4 are handled inline; 5–6 handle corruption; 7 and 12 take a GetBuilder; 8,
     * 9, 15, 17, 18, 20, 21, 23, 24 and 27 take a request builder; 10, 11, 14, 16, 19 and 25 bind
     * a holder; 13 styles a divider. Every unlisted id, such as 22, 26, 28 and 29, expects a
     * SpanScope.
     */
    override fun invoke(p1: Any?): Any? {
        return when (featureId) {
            0 -> {
                p1 as Context
                EmptyValue.INSTANCE
            }
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                "  ${(entry.key as SessionsKey).name} = ${entry.value}"
            }
            2 -> {
                p1 as InitializerScope
                r0_2()
            }
            3 -> {
                val view = p1 as View
                // The result is null when the parent is not a View, as with the view hierarchy's
                // root.
                view.parent as? View
            }
            4 -> {
                val view = p1 as View
                // The result is null when this view carries no lifecycle owner tag.
                view.getTag(LifecycleR.id.view_tree_lifecycle_owner) as? LifecycleOwner
            }
            5, 6 -> invoke(p1 as CorruptionException)
            7, 12 -> {
                dispatch(p1 as GetBuilder)
                Unit
            }
            8, 9, 15, 17, 18, 20, 21, 23, 24, 27 -> {
                dispatch(p1 as HttpRequestBuilder)
                Unit
            }
            10, 11, 14, 16, 19, 25 -> {
                dispatch(p1 as BaseViewHolder)
                Unit
            }
            13 -> {
                val divider = p1 as DividerBuilder
                divider.setDrawable(R.drawable.shape_4)
                divider.edgeVisible = false
                Unit
            }
            else -> invoke(p1 as SpanScope)
        }
    }

    /**
     * The id, not the constant's name, decides the behaviour. For example, ORANGE_SPANS,
     * ORANGE_SPANS_2 and ORANGE_SPANS_3 all produce the same spans.
     */
    companion object {
        @JvmField val EMPTY_FOR_CONTEXT = FeatureLambda(0)
        @JvmField val PREFERENCE_ENTRY_TO_STRING = FeatureLambda(1)
        @JvmField val VIEW_MODEL_INITIALIZER = FeatureLambda(2)
        @JvmField val PARENT_VIEW = FeatureLambda(3)
        @JvmField val VIEW_LIFECYCLE_OWNER = FeatureLambda(4)
        @JvmField val SESSIONS_CORRUPTION_HANDLER = FeatureLambda(5)
        @JvmField val SETTINGS_CORRUPTION_HANDLER = FeatureLambda(6)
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
