/*
 * Drives the language picker through one callback class whose type selects the role. The setup
 * role registers new binder and click instances on the adapter, and all of them share the same
 * activity. A click clears every selection in activity.languages, marks the chosen bean and saves
 * its code. It then applies the matching locale, posts FinishMainActivityEvent and, 1500 ms later,
 * relaunches the app in a fresh task and finishes this screen.
 */
package app.me.listeners

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import app.coroutine2.EventBus
import app.prefs.TokenPrefs
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FinishMainActivityEvent
import com.tv.dramaflix.data.model.LanguageBean
import com.tv.dramaflix.ui.me.LanguageActivity
import databinding.ItemLanguageBinding

/**
 * Type 0 handles a click on a language row, type 2 binds a row. Any other value sets up the
 * adapter and registers the type 0 handler for row clicks.
 */
class LanguageCallback(
    private val activity: LanguageActivity,
    private val type: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(holderOrAdapter: Any?, viewIdOrRecyclerView: Any?) {
        when (type) {
            0 -> {
                val holder = holderOrAdapter as BaseViewHolder
                (viewIdOrRecyclerView as Number).toInt()
                val bean = holder.getModel<LanguageBean>()
                // Clicking the already selected language does nothing, so no restart happens.
                if (bean.isSelect) return
                activity.showLoading(true)
                // Clearing every flag first leaves only the clicked bean selected.
                activity.languages.forEach {
                    it.isSelect = false
                }
                bean.isSelect = true
                TokenPrefs.setAppLanguage(bean.code)

                // A code outside these six leaves the locale unchanged, but the code is still
                // saved and the app still restarts.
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
                // Posted before the delayed relaunch, which gives subscribers the 1500 ms window
                // to react.
                EventBus.post(FinishMainActivityEvent())
                Handler(Looper.getMainLooper()).postDelayed({
                    // The app starts again from its launcher screen, now in the chosen language.
                    activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                        activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    }
                    activity.finish()
                }, 1500)
                Unit
            }
            2 -> {
                val holder = holderOrAdapter as BaseViewHolder
                val bean = holder.getModel<LanguageBean>()
                // Reuses the binding cached on the holder, or binds the row view once and caches
                // it.
                val binding = holder.binding as ItemLanguageBinding?
                    ?: ItemLanguageBinding.bind(holder.itemView).also { holder.binding = it }

                binding.tvLanguage.text = bean.name
                // isSelect drives both the check icon and the text's selected state, so a selected
                // row shows ivSelect and marks tvLanguage selected.
                binding.ivSelect.visibility = if (bean.isSelect) View.VISIBLE else View.GONE
                binding.tvLanguage.isSelected = bean.isSelect
                Unit
            }
            else -> {
                val adapter = holderOrAdapter as RecyclerAdapter
                viewIdOrRecyclerView as RecyclerView
                val itemLanguage = R.layout.item_language
                adapter.addType<LanguageBean>(itemLanguage)
                // Each bind builds a new type 2 callback, passing the holder as its first
                // argument.
                adapter.onBind = { LanguageCallback(activity, 2).invoke(it, null) }
                // Clicks on the R.id.itemLanguage view go to a type 0 callback.
                adapter.onClick(
                    R.id.itemLanguage,
                    block = LanguageCallback(activity, 0)
                )
                Unit
            }
        }
    }
}
