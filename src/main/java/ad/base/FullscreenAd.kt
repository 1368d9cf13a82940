/*
 * Keeps a list of fullscreen display callbacks with no duplicates and sends ad lifecycle events to
 * it. Each callback* method calls the matching handler, if it is non-null, on every registered
 * callback in the order they were added. Close and show-failed notify the callbacks and then empty
 * the list, so listeners must be added again for the next display. Shown and click leave the list
 * as it is.
 */
package ad.base

import adapi.AdUnit
import app.ads.FullscreenCallbacks as FullscreenCallback

abstract class FullscreenAd(adUnit: AdUnit) : ShortAd(adUnit) {

    val fullscreenDisplayCallbacks = mutableListOf<FullscreenCallback>()

    fun addFullscreenDisplayCallback(fullscreenCallback: FullscreenCallback?) {
        // A null callback is ignored, and the contains check (by equality) stops one callback from
        // being added twice and firing twice per event.
        if (fullscreenCallback == null) return
        if (!fullscreenDisplayCallbacks.contains(fullscreenCallback)) {
            fullscreenDisplayCallbacks.add(fullscreenCallback)
        }
    }

    fun callbackShown() {
        fullscreenDisplayCallbacks.forEach { callback ->
            when (callback.kind) {
                0 -> callback.onShown
                1 -> callback.onShown
                else -> callback.onShown
            }?.invoke()
        }
    }

    fun callbackClose() {
        fullscreenDisplayCallbacks.forEach { callback ->
            when (callback.kind) {
                0 -> callback.onClose
                1 -> callback.onClose
                else -> callback.onClose
            }?.invoke()
        }
        // The list is cleared after notifying, so a later display does not reach stale listeners.
        fullscreenDisplayCallbacks.clear()
    }

    fun callbackShowFailed(msg: String) {
        fullscreenDisplayCallbacks.forEach { callback ->
            when (callback.kind) {
                0 -> callback.onShowFailed
                1 -> callback.onShowFailed
                else -> callback.onShowFailed
            }?.invoke()
        }
        fullscreenDisplayCallbacks.clear()
    }

    fun callbackClick() {
        fullscreenDisplayCallbacks.forEach { callback ->
            when (callback.kind) {
                0 -> callback.onClick
                1 -> callback.onClick
                else -> callback.onClick
            }?.invoke()
        }
    }

    open fun destroy() {
        fullscreenDisplayCallbacks.clear()
    }

}
