package adapi

import ad.base.ShortAd

/** The result of one ad load: the loaded ad first, then the outcome. */
interface LoadCallback {
    fun onLoaded(ad: ShortAd)
    fun onResult(msg: String, success: Boolean)
}
