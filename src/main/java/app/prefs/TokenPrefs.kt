/*
 * Stores the app token, chosen language and media source as strings in the sp_token file. The
 * getters return an empty string when a value was never saved, and the setters write one key each
 * with apply().
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.tv.dramaflix.DramaFlixApp

object TokenPrefs {

    private const val sp_token = "sp_token"
    private const val app_token = "app_token"
    private const val app_language = "app_language"
    private const val app_media_source = "app_media_source"
    var tokenPrefs: SharedPreferences =
        DramaFlixApp.instance.getSharedPreferences(sp_token, Context.MODE_PRIVATE)
        get() {
            if (field == null) {
                field = createPrefs()
            }
            return field
        }

    private fun createPrefs(): SharedPreferences {
        return DramaFlixApp.instance.getSharedPreferences(sp_token, Context.MODE_PRIVATE)
    }

    fun getAppToken(): String {
        return tokenPrefs!!.getString(app_token, "") ?: ""
    }

    fun setAppToken(token: String) {
        tokenPrefs!!.edit().putString(app_token, token).apply()
    }

    fun getAppLanguage(): String {
        return tokenPrefs!!.getString(app_language, "") ?: ""
    }

    fun setAppLanguage(key: String) {
        tokenPrefs!!.edit().putString(app_language, key).apply()
    }

    /**
     * Only space characters are removed before saving, e.g. "com.example app" becomes
     * "com.exampleapp"; tabs and other whitespace are kept.
     */
    fun setMediaSource(pkg: String) {
        val mediaSource = pkg.replace(" ", "")
        tokenPrefs!!.edit().putString(app_media_source, mediaSource).apply()
    }
}
