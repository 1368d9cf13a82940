/*
 * Copies a MaxAd into AdInfo; every null string, and a null format, becomes an empty string.
 */
package mapper

import com.applovin.mediation.MaxAd

object AdInfoMapper {
    fun toAdInfo(ad: MaxAd): AdInfo = AdInfo(
        networkName = ad.networkName ?: "",
        networkPlacement = ad.networkPlacement ?: "",
        revenue = ad.revenue,
        revenuePrecision = ad.revenuePrecision ?: "",
        adUnitId = ad.adUnitId ?: "",
        format = ad.format?.label ?: "",
    )
}
