/*
 * Runnable posted by AdLoader: kind 0 fills the cache, and any other kind reports a load timeout.
 * The fill stops early if the cache is full or a load is already running. Otherwise it builds one
 * ad by reflection for each configured unit that has no cached ad, in ascending unit priority. The
 * new ads are linked into an AdLoadChain, the head is loaded with a LoadScene, and
 * ChainLoadCallback walks the rest of the chain.
 */
package app.ad.loader

import ad.base.ShortAd
import adapi.AdUnit
import chain.AdLoadChain

class LoadTask(
    val loader: AdLoader,
    val scenesId: String,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> with(loader) {
                val size = adCachePool.size
                log("loadImpl, scenesId = $scenesId, adSize = $size")
                if (size >= config.cacheSize) {
                    log("loadImpl, scenesId = $scenesId, adCachePool is full, return")
                    // return@with only leaves the with block, and run then ends because nothing
                    // follows the when.
                    return@with
                }
                if (isLoading) {
                    log("loadImpl, scenesId = $scenesId, current is loading, return")
                    return@with
                }
                // Groups cached ads by unit id so that a unit that already has a cached ad is not
                // requested again.
                val cachedByUnitId = mutableMapOf<String, MutableList<ShortAd>>()
                adCachePool.forEach {
                    val unitId = it.adUnit.unitId
                    cachedByUnitId.getOrPut(unitId) { mutableListOf() }.add(it)
                }
                val createdAd = mutableListOf<ShortAd>()
                config.adUnits.sortedWith(compareBy<AdUnit> { it.priority }).forEach {
                    log("loadImpl, AdUnit = $it")
                    val cached = cachedByUnitId[it.unitId]
                    var created: ShortAd? = null
                    if (cached.isNullOrEmpty()) {
                        log("loadImpl, scenesId = $scenesId, add unit $it")
                        // Any failure, such as a missing class or constructor, is logged and that
                        // unit is skipped; the rest of the fill goes on.
                        try {
                            // ad type ordinal: 1 reward, 2 interstitial, 3 native, 5 app open
                            // platform ordinal: 1 admob, 2 topon, otherwise max
                            val className = when (config.adType.ordinal) {
                                1 -> when (it.platform.ordinal) {
                                    1 -> "com.seldevio.ads.admob.AdmobShortRewardAd"
                                    2 -> "com.seldevio.ads.topon.TopOnShortRewardAd"
                                    else -> "com.seldevio.ads.max.MaxShortRewardAd"
                                }
                                2 -> when (it.platform.ordinal) {
                                    1 -> "com.seldevio.ads.admob.AdmobShortInterstitialAd"
                                    2 -> "com.seldevio.ads.topon.TopOnShortInterstitialAd"
                                    else -> "com.seldevio.ads.max.MaxShortInterstitialAd"
                                }
                                3 -> when (it.platform.ordinal) {
                                    1 -> "com.seldevio.ads.admob.AdmobShortNativeAd"
                                    2 -> "com.seldevio.ads.topon.TopOnShortNativeAd"
                                    else -> "com.seldevio.ads.max.MaxShortNativeAd"
                                }
                                5 -> when (it.platform.ordinal) {
                                    1 -> "com.seldevio.ads.admob.AdmobShortAppOpenAd"
                                    2 -> "com.seldevio.ads.topon.TopOnShortAppOpenAd"
                                    else -> "com.seldevio.ads.max.MaxShortAppOpenAd"
                                }
                                else -> null
                            }
                            // An ad type with no mapping gives null, so no ad is created for that
                            // unit.
                            className?.also { clazz ->
                                val ad = Class.forName(clazz).getDeclaredConstructor(AdUnit::class.java).newInstance(it) as ShortAd
                                // The new ad is tagged with the config's placement before it joins
                                // the chain.
                                ad.placement = config.placement
                                created = ad
                            }
                        } catch (e: Exception) {
                            log("createAd, Exception : $e")
                        }
                        created?.also { createdAd.add(it) }
                    }
                }
                // Example: if every unit already has a cached ad, the list is empty, and isLoading
                // stays false so a later fill can still run.
                if (createdAd.isEmpty()) {
                    log("loadImpl, scenesId = $scenesId, request ad unit is empty, return")
                    return
                }
                // Set before loading starts; ChainLoadCallback clears it when the chain ends.
                isLoading = true
                // Building from the reversed list puts the first created unit at the head: for
                // units A, B, C, the loop makes C, then B->C, then A->B->C.
                createdAd.reversed().apply {
                    var chain: AdLoadChain? = null
                    forEach {
                        chain = AdLoadChain(it, scenesId, chain)
                    }
                    log("loadImpl, start scenesId = $scenesId, nextChain = ${chain?.ad}")
                    chain?.load(LoadScene(loader, scenesId))
                }
            }
            else -> {
                // On timeout, the pending listener gets the cached ad, or "load time out" if there
                // is none, and is cleared; isLoading is left unchanged here.
                loader.log("load timeout, scenesId = $scenesId")
                loader.callbackWithCache(isTimeout = true)
            }
        }
    }
}
