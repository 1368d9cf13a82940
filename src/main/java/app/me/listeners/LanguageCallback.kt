package app.me.listeners

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import app.common.ActivityRunnable
import app.common.putItemType
import app.coroutine2.EventBus
import app.feature.home.FeatureLambda
import app.prefs.TokenPrefs
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FinishMainActivityEvent
import com.tv.dramaflix.data.model.LanguageBean
import com.tv.dramaflix.ui.me.LanguageActivity
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * Type 0 handles a click on a language row. Any other value sets up the adapter and registers the
 * type 0 handler for row clicks.
 */
class LanguageCallback(
    private val activity: LanguageActivity,
    private val type: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                val holder = p1 as BaseViewHolder
                (p2 as Number).toInt()
                val bean = holder.getModel() as LanguageBean
                // Tapping the language that is already selected does nothing, so no loading or
                // reload happens.
                if (bean.isSelect) return
                activity.showLoading(true)
                // Every flag is cleared first so only the tapped entry stays selected.
                activity.languages.forEach {
                    it.isSelect = false
                }
                bean.isSelect = true
                // The code is saved even if no branch below matches it. An unmatched code changes
                // no locale.
                TokenPrefs.appLanguage = bean.code

                when (bean.code) {
                    "zh_hans" -> MultiLanguages.setAppLanguage(
                        activity,
                        LocaleContract.getSimplifiedChineseLocale()
                    )

                    "zh_hant" -> MultiLanguages.setAppLanguage(
                        activity,
                        LocaleContract.getTraditionalChineseLocale()
                    )

                    "in" -> MultiLanguages.setAppLanguage(
                        activity,
                        LocaleContract.getIndonesiaLocale()
                    )

                    "en" -> MultiLanguages.setAppLanguage(activity, LocaleContract.getEnglishLocale())
                    "th" -> MultiLanguages.setAppLanguage(activity, LocaleContract.getThailandLocale())
                    "vi" -> MultiLanguages.setAppLanguage(
                        activity,
                        LocaleContract.getVietnameseLocale()
                    )
                }
                EventBus.post(FinishMainActivityEvent())
                // The runnable fires 1500 ms later on the main looper, after the finish event has
                // been posted.
                Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(activity, 21), 1500)
                Unit
            }
            else -> {
                val adapter = p1 as RecyclerAdapter
                p2 as RecyclerView
                val itemLanguage = R.layout.item_language
                // LanguageBean's own modifiers decide whether it is registered in interfaceTypes
                // or in itemTypes.
                if (Modifier.isInterface(LanguageBean::class.java.modifiers)) {
                    putItemType(itemLanguage, 24, adapter.interfaceTypes, typeOf<LanguageBean>())
                } else {
                    putItemType(itemLanguage, 25, adapter.itemTypes, typeOf<LanguageBean>())
                }
                adapter.itemConfig = FeatureLambda.languageAdapterConfig
                adapter.onClick(
                    R.id.itemLanguage,
                    LanguageCallback(activity, 0)
                )
                Unit
            }
        }
    }
}
