/*
 * Writes debug-level Logcat messages under a fixed tag or a caller-given one.
 */
package app.log

import android.util.Log

/** The app's debug log. */
object Logger {
    fun log(message: String) {
        Log.d("DramaFlix", message)
    }

    fun logTag(message: String, tag: String) {
        Log.d(tag, message)
    }
}
