/*
 * Keeps a cache of ads for one placement config, ordered by priority, and either hands ads out or
 * loads more. load and preload post LoadTask runnables on main-thread handlers. Kind 0 on
 * preloadHandler starts a fill, and kind 1 on timeoutHandler reports a timeout. Both paths end in
 * callbackWithCache, which gives the head of the cache to the one pending listener and then clears
 * that listener. LoadTask and ChainLoadCallback share isLoading and adCachePool with this class.
 */
package app.ad.loader

import ad.base.ShortAd
import adapi.LoadCallback as AdLoadListener
import adconfig.AdPlacement as AdLoaderConfig
import android.os.Handler
import android.os.Looper
import log.ShortLog
import java.util.PriorityQueue

class AdLoader(var config: AdLoaderConfig) {

    var isLoading = false
    var listener: AdLoadListener? = null
    val timeoutHandler = Handler(Looper.getMainLooper()) // for load timeout
    val preloadHandler = Handler(Looper.getMainLooper()) // for preload
    /**
     * Ordered by ascending ShortAd.priority, so peek returns the ad with the lowest priority
     * value; 11 is only the initial capacity.
     */
    val adCachePool = PriorityQueue(11, compareBy<ShortAd> { it.priority })

    fun removeInvalidAds() {
        // The filter copies the matches into a separate list first, so the queue is not changed
        // while it is being iterated.
        adCachePool.filter { !it.isReady() }.forEach {
            adCachePool.remove(it)
        }
    }

    /**
     * Returns the head without removing it, so the same ad comes back again until it is no longer
     * ready; an empty cache starts a preload.
     */
    fun fetch(scenesId: String): ShortAd? {
        removeInvalidAds()
        return adCachePool.peek().also {
            log("fetch, scenesId = $scenesId")
            if (it == null) {
                preload(scenesId = scenesId)
            }
        }
    }

    fun hasReadyAd(): Boolean {
        removeInvalidAds()
        return adCachePool.peek()?.run { isReady() } ?: false
    }

    fun load(scenesId: String, timeout: Long, listener: AdLoadListener) {
        log("load, scenesId = $scenesId")
        // Only one listener is held, so a second load replaces the first listener, and the first
        // one then never gets a result.
        this.listener = listener
        // With notifyFailure false, an empty cache keeps the listener so that the chain or the
        // timeout can answer it later.
        if (callbackWithCache(notifyFailure = false)) {
            return
        }
        preload(scenesId = scenesId)
        // Restarts the timeout, dropping any earlier one that is still pending.
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutHandler.postDelayed(LoadTask(this, scenesId, 1), timeout)
    }

    fun log(msg: String) {
        ShortLog.d("Loader[$config] -> $msg")
    }

    fun preload(delay: Long = 0L, shouldClean: Boolean = false, scenesId: String) {
        log("preload, scenesId = $scenesId")
        if (shouldClean) {
            removeInvalidAds()
        }
        // A preload that has not run yet is replaced, so rapid calls run a single LoadTask after
        // the last delay.
        preloadHandler.removeCallbacksAndMessages(null)
        preloadHandler.postDelayed(LoadTask(this, scenesId, 0), delay)
    }

    fun callbackWithCache(notifyFailure: Boolean = true, isTimeout: Boolean = false): Boolean {
        val cachedAd = adCachePool.peek()
        log("callbackWithCache, cachedAd = $cachedAd, cached size = ${adCachePool.size}")
        return if (cachedAd == null) {
            if (notifyFailure) {
                val msg = if (isTimeout) "load time out" else "no ad ready"
                listener?.onResult(msg, false)
                listener = null
            }
            false
        } else {
            listener?.onLoaded(cachedAd)
            listener?.onResult("", true)
            listener = null
            true
        }
    }
}
