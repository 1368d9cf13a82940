// Stand-in for the MultiLanguages library (not served): stores the app's chosen locale and wraps
// a context with it.
package com.hjq.language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object MultiLanguages {
    private const val PREFS = "multi_languages"
    private const val KEY = "app_language"

    /** The context configured with the stored language, or the context itself when none is set. */
    fun attach(context: Context): Context {
        val tag = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
            ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale.forLanguageTag(tag))
        return context.createConfigurationContext(config)
    }

    fun setAppLanguage(context: Context, locale: Locale): Boolean {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY, locale.toLanguageTag()).apply()
        return true
    }

    fun getAppLanguage(context: Context): Locale {
        val tag = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
        return if (tag == null) Locale.getDefault() else Locale.forLanguageTag(tag)
    }
}
