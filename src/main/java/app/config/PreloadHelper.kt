package app.config

import app.ad.AdContextHolder

/** Restarts the ad pool loading (loads every pool now, then on the timer). */
object PreloadHelper {
    fun preload() {
        AdContextHolder.handler.removeCallbacks(AdContextHolder.actionRunnable)
        AdContextHolder.handler.post(AdContextHolder.actionRunnable)
    }
}
