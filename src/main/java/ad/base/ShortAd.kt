/*
 * Base class for ad wrappers. It holds the ad unit and its priority, the scene and placement
 * labels, a timeout flag and a main-looper Handler, and leaves load and isReady to subclasses.
 */
package ad.base

import android.os.Handler
import android.os.Looper
import android.util.Log
import adapi.AdUnit
import adapi.LoadCallback
import logging.LogConfig

abstract class ShortAd(val adUnit: AdUnit) {

    val priority = adUnit.priority
    var scenesId = "preload"
    var placement = ""

    var isTimeout = false


    val timeoutHandler = Handler(Looper.getMainLooper())

    abstract fun load(callback: LoadCallback?, timeout: Long = 50000L)

    abstract fun isReady(): Boolean
    open fun isShowing(): Boolean {
        return false
    }

    open fun hasClickAd(): Boolean {
        return false
    }

    override fun toString(): String {
        return "${javaClass.simpleName}[${hashCode()}](id=${adUnit.id},name=${adUnit.name})"
    }


    /**
     * Logs only when LogConfig.debugEnabled is set; the toString and scenesId prefix tells
     * instances and scenes apart.
     */
    fun log(msg: String) {
        val logMessage = "[$this][$scenesId] -> $msg"
        if (LogConfig.debugEnabled) {
            Log.d("ShortLogTAG", logMessage)
        }
    }


}
