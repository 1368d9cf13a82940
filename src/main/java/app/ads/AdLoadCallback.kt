/*
 * Adapts a load listener to a boolean callback: onLoaded ignores every type, and onResult hands
 * the success flag to the callback, if any, whatever the type.
 */
package app.ads

import ad.base.ShortAd
import adapi.LoadCallback as AdLoadListener

class AdLoadCallback(private val type: Int, private val callback: ((Boolean) -> Unit)?) : AdLoadListener {

    override fun onLoaded(ad: ShortAd) {
        when (type) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    override fun onResult(msg: String, success: Boolean) {
        when(type) {
            0 -> callback?.invoke(success)
            1 -> callback?.invoke(success)
            else -> callback?.invoke(success)
        }
    }
}
