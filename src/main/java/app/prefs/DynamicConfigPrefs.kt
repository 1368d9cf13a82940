/*
 * Keeps A/B test state in the sp_dynamic_config file: a config string plus two boolean flags. In
 * this object, each flag is only ever written in one direction.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.tv.dramaflix.DramaFlixApp

object DynamicConfigPrefs {

    private const val sp_dynamic_config = "sp_dynamic_config"
    private const val sp_ab_test_config = "sp_ab_test_config"
    private const val sp_first_load_ab_test_dynamic_config =
        "sp_first_load_ab_test_dynamic_config"
    private const val sp_user_is_in_ab_test =
        "sp_user_is_in_ab_test"

    var dynamicConfigPrefs: SharedPreferences =
        DramaFlixApp.instance.getSharedPreferences(sp_dynamic_config, Context.MODE_PRIVATE)
        get() {
            if (field == null) {
                field = createPrefs()
            }
            return field
        }


    private fun createPrefs(): SharedPreferences {
        return DramaFlixApp.instance.getSharedPreferences(
            sp_dynamic_config,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Returns an empty string when no config has been stored.
     */
    fun getAbTestConfig(): String {
        return dynamicConfigPrefs!!.getString(sp_ab_test_config, "") ?: ""
    }

    /**
     * Reads true on a fresh install and stays true until markFirstLoadAbTestDone writes false; no
     * method here sets it back.
     */
    fun isFirstLoadAbTestDynamicConfig(): Boolean {
        return dynamicConfigPrefs!!.getBoolean(sp_first_load_ab_test_dynamic_config, true)
    }

    fun markFirstLoadAbTestDone() {
        dynamicConfigPrefs!!
            .edit()
            .putBoolean(sp_first_load_ab_test_dynamic_config, false)
            .apply()
    }

    /**
     * Sets the flag to true; no method in this object writes false.
     */
    fun markUserInAbTest() {
        dynamicConfigPrefs!!
            .edit()
            .putBoolean(sp_user_is_in_ab_test, true)
            .apply()
    }
}
