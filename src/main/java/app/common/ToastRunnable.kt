package app.common

import android.widget.Toast
import com.tv.dramaflix.DramaFlixApp

/** Shows [message] as a toast (duration 1 = long) when run; post it to a main-thread handler. */
class ToastRunnable(private val message: String, private val duration: Int) : Runnable {
    override fun run() {
        Toast.makeText(DramaFlixApp.appContext, message, if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
