package log

import android.util.Log
import logging.LogConfig

/** The ad stack's debug log. */
object ShortLog {
    fun d(msg: String) {
        if (LogConfig.debugEnabled) {
            Log.d("ShortLogTAG", msg)
        }
    }
}
