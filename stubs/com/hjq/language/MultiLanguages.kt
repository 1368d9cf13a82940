// Stand-in for the MultiLanguages library (com.hjq.language, not served): the app's chosen language is the
// code in TokenPrefs' "sp_token" / "app_language" (the one the request headers send); this reads and
// writes that code and wraps a context with its locale.
package com.hjq.language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object MultiLanguages {
    private const val PREFS = "sp_token"
    private const val KEY = "app_language"

    private fun code(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "") ?: ""

    /** The context configured with the stored language, or the context itself when none is set. */
    fun attach(context: Context): Context {
        if (code(context).isEmpty()) return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(getAppLanguage(context))
        return context.createConfigurationContext(config)
    }

    /** Stores the app language code of [locale] (zh_hans, zh_hant, or the language, "in" for Indonesian). */
    fun setAppLanguage(context: Context, locale: Locale): Boolean {
        val code = when {
            locale.language == "zh" && (locale.script == "Hant" || locale.country in listOf("TW", "HK", "MO")) -> "zh_hant"
            locale.language == "zh" -> "zh_hans"
            locale.language == "id" -> "in"
            else -> locale.language
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, code).apply()
        return true
    }

    fun getAppLanguage(context: Context): Locale = when (val code = code(context)) {
        "" -> Locale.getDefault()
        "zh_hans" -> LocaleContract.getSimplifiedChineseLocale()
        "zh_hant" -> LocaleContract.getTraditionalChineseLocale()
        else -> Locale(code)
    }
}

/** The library's named locales that the app uses. */
object LocaleContract {
    fun getSimplifiedChineseLocale(): Locale = Locale.SIMPLIFIED_CHINESE
    fun getTraditionalChineseLocale(): Locale = Locale.TRADITIONAL_CHINESE
    fun getEnglishLocale(): Locale = Locale.ENGLISH
    fun getIndonesiaLocale(): Locale = Locale("in", "ID")
    fun getThailandLocale(): Locale = Locale("th", "TH")
    fun getVietnameseLocale(): Locale = Locale("vi", "VN")
}
