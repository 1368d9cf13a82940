/*
 * Keeps per-user state in the sp_user file: the new-user flag, user id, source, coins, country,
 * auto-unlock choice, a remind count and a device id. Each getter supplies its own default when
 * the key is missing. Each setter writes one value with apply(), which updates memory at once and
 * disk later.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.tv.dramaflix.DramaFlixApp
import java.util.UUID

object UserPrefs {
    private const val sp_user = "sp_user"
    private const val app_new_user = "app_new_user"
    private const val app_user_id = "app_user_id"
    private const val app_user_source = "app_user_source"
    private const val app_device_id = "app_device_id"
    private const val app_user_coins = "app_user_coins"
    private const val sp_user_qian_dai_ad_remind_count = "sp_user_qian_dai_ad_remind_count"

    private const val sp_auto_unlock_shor_play = "sp_auto_unlock_shor_play"
    private const val app_user_country = "app_user_country"

    var userPrefs: SharedPreferences =
        DramaFlixApp.instance.getSharedPreferences(sp_user, Context.MODE_PRIVATE)
        get() {
            if (field == null) {
                field = createPrefs()
            }
            return field
        }

    private fun createPrefs(): SharedPreferences {
        return DramaFlixApp.instance.getSharedPreferences(sp_user, Context.MODE_PRIVATE)
    }

    /**
     * True until setNewUser(false) is saved, so a fresh install counts as new.
     */
    fun isNewUser(): Boolean {
        return userPrefs!!.getBoolean(app_new_user, true)
    }

    fun setNewUser(isNewUser: Boolean) {
        userPrefs!!.edit().putBoolean(app_new_user, isNewUser).apply()
    }

    fun setUserId(id: String) {
        userPrefs!!.edit().putString(app_user_id, id).apply()
    }

    /**
     * The one device id every login sends as uuId: ANDROID_ID, else a random id, kept once made.
     */
    fun getDeviceId(): String {
        // Returns the stored id when there is one, so the first id saved is kept even if
        // ANDROID_ID later changes. Because apply() puts a new id in memory at once, the next call
        // returns it.
        userPrefs!!.getString(app_device_id, null)?.let { return it }
        val id = Settings.Secure.getString(DramaFlixApp.instance.contentResolver, Settings.Secure.ANDROID_ID)
            ?: UUID.randomUUID().toString()
        userPrefs!!.edit().putString(app_device_id, id).apply()
        return id
    }

    /**
     * Writes any caller-chosen key into the user file. Reusing one of this object's keys with a
     * different type makes a later typed read throw ClassCastException; for example,
     * putInt("app_user_id", 1) breaks a later getString on that key.
     */
    fun putInt(key: String, value: Int) {
        userPrefs.edit().putInt(key, value).apply()
    }

    /**
     * Defaults to "organic" when no source has been stored.
     */
    fun getUserSource(): String {
        return userPrefs!!.getString(app_user_source, "organic") ?: "organic"
    }

    fun getUserCoins(): Int {
        return userPrefs!!.getInt(app_user_coins, 0)
    }

    fun setUserCoins(coins: Int) {
        userPrefs!!.edit().putInt(app_user_coins, coins).apply()
    }

    fun setUserCountry(country: String) {
        userPrefs!!.edit().putString(app_user_country, country).apply()
    }

    /**
     * Returns true until a false value is saved with setAutoUnlockShortPlay.
     */
    fun isAutoUnlockShortPlay(): Boolean {
        return userPrefs!!.getBoolean(sp_auto_unlock_shor_play, true)
    }

    fun setAutoUnlockShortPlay(isAutoUnlockShortPlay: Boolean) {
        userPrefs!!
            .edit()
            .putBoolean(sp_auto_unlock_shor_play, isAutoUnlockShortPlay)
            .apply()
    }

    fun setQianDaiAdRemindCount(count: Int) {
        userPrefs!!
            .edit()
            .putInt(sp_user_qian_dai_ad_remind_count, count)
            .apply()
    }
}
