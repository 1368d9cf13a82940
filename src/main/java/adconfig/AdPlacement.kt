package adconfig

import adapi.AdUnit

/** One ad placement (pool): its name, format, how many ads it caches and its units. */
class AdPlacement(
    val name: String,
    val adType: AdFormat,
    val cacheSize: Int,
    val adUnits: List<AdUnit>,
) {
    val placement: String get() = name

    override fun toString(): String = "$name($adType, cacheSize=$cacheSize, units=${adUnits.size})"
}
