/*
 * Only opens the sp_push_config preferences file, exposing it through pushConfigPrefs.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.tv.dramaflix.DramaFlixApp

object PushConfigPrefs {

    private const val sp_push_config = "sp_push_config"

    var pushConfigPrefs: SharedPreferences =
        DramaFlixApp.instance.getSharedPreferences(sp_push_config, Context.MODE_PRIVATE)
        get() {
            if (field == null) {
                field = createPrefs()
            }
            return field
        }

    /**
     * Public, and returns the same SharedPreferences object that pushConfigPrefs holds, since
     * Android keeps one instance per file name in a process.
     */
    fun createPrefs(): SharedPreferences {
        return DramaFlixApp.instance.getSharedPreferences(
            sp_push_config,
            Context.MODE_PRIVATE
        )
    }

}
