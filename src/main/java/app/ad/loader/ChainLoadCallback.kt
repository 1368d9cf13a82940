/*
 * Listener for one link of an AdLoadChain. Each loaded ad is added to the loader's cache. Each
 * result either moves to the next link or, at the end of the chain, finishes the load cycle.
 */
package app.ad.loader

import ad.base.ShortAd
import adapi.LoadCallback as AdLoadListener
import chain.AdLoadChain

class ChainLoadCallback(
    val scene: LoadScene?,
    val chain: AdLoadChain
) : AdLoadListener {

    override fun onResult(msg: String, success: Boolean) {
        val next = chain.next
        if (next != null) {
            next.load(scene)
        } else {
            scene?.let {
                with(it.loader) {
                    log("loadImpl, onLoadFinished,scenesId=${it.scenesId},success=$success,msg=$msg")
                    // At the end of the chain, cancels the timeout, answers any pending listener
                    // from the cache, and clears isLoading so the next LoadTask can run.
                    timeoutHandler.removeCallbacksAndMessages(null)
                    callbackWithCache()
                    isLoading = false
                }
            }
        }
    }

    override fun onLoaded(ad: ShortAd) {
        var isFull = false
        scene?.let { scene ->
            with(scene) {
                val scenesId = this.scenesId
                loader.log("loadImpl, onLoaded, scenesId = $scenesId, ad = $ad")
                loader.adCachePool.add(ad)
                isFull = loader.adCachePool.size >= loader.config.cacheSize
                if (isFull) {
                    loader.log("loadImpl, onLoaded, scenesId = $scenesId, adCachePool is full, interrupt")
                }
            }
        }
        if (isFull) {
            // Cutting the chain once cacheSize is reached makes the next onResult take the
            // finishing branch instead of loading more.
            chain.next = null
        }
    }
}
