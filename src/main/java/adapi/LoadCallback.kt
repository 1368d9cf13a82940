package adapi

import ad.base.AdLoader

/** The result of one ad load: the loaded ad first, then the outcome. */
interface LoadCallback {
    fun onLoaded(ad: AdLoader)
    fun onResult(msg: String, success: Boolean)
}
