package chain

import ad.base.ShortAd
import app.ad.loader.ChainLoadCallback
import app.ad.loader.LoadScene

/** One step of a pool load: loads its ad, then ChainLoadCallback starts the next step. */
class AdLoadChain(val ad: ShortAd, val scenesId: String, var next: AdLoadChain?) {

    fun load(scene: LoadScene?, timeout: Long = 50000L) {
        ad.scenesId = scenesId
        ad.load(ChainLoadCallback(scene, this), timeout)
    }
}
