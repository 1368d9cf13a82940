package app.dispatch

import android.os.Handler
import android.os.Looper
import app.dispatch2.ActionRunnable
import com.tv.dramaflix.DramaFlixApp

/**
 * App-wide helpers: the application and the delayed coin refresh.
 */
class TaskDispatcher {
    companion object {

        @JvmField
        var instance: TaskDispatcher? = null

        @JvmStatic
        fun getApp(): DramaFlixApp {
            return DramaFlixApp.instance
        }

        @JvmStatic
        fun postDelayedAction() {
            // The action always runs on the main thread after 500 ms, regardless of the calling
            // thread.
            Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(19), 500L)
        }
    }
}

/** The delayed coin refresh, as the app's callers name it on the application. */
fun DramaFlixApp.scheduleDelayedTask() = TaskDispatcher.postDelayedAction()
