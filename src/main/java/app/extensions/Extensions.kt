/*
 * Copies key-value pairs into an Intent, choosing the putExtra overload by each value's runtime
 * type.
 */
package app.extensions

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** Puts each pair as an extra of the value's own type. */
fun Intent.fillExtras(vararg pairs: Pair<String, Any?>): Intent {
    for ((key, value) in pairs) {
        // Order matters: String and Parcelable are matched before Serializable, and values that
        // are none of these become their toString.
        when (value) {
            null -> putExtra(key, null as String?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> putExtra(key, value.toString())
        }
    }
    return this
}
