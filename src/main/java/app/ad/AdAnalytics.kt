/*
 * Turns ad lifecycle callbacks into BI events. Each public track method picks an event name and
 * optional extra properties. report then builds one JSON object with the unit's id, scene and
 * channel, adds the format and network fields when an AdInfo is given, and hands the object to
 * EventTracker. trackLoaded only logs and sends no event, and trackShown and trackDisplay both
 * report under the same ad_imp name.
 */
package app.ad

import adapi.AdUnit
import analytics.EventTracker
import com.tv.dramaflix.ad.BiEventName
import com.tv.dramaflix.ad.BiEventProperties
import mapper.AdInfo
import org.json.JSONObject

/** Reports the ad SDK callbacks as BI events (names from BiEventName, properties from BiEventProperties). */
class AdAnalytics {

    fun trackRequest(adUnit: AdUnit, scenesId: String) {
        // No AdInfo exists before a load, so a request carries only the unit id, scene and
        // channel.
        report(BiEventName.ad_request, adUnit, scenesId, null)
    }

    fun trackLoaded(adUnit: AdUnit, scenesId: String, adInfo: AdInfo) {
        log.ShortLog.d("ad loaded: $adUnit, scenesId = $scenesId, network = ${adInfo.networkName}")
    }

    fun trackLoadFailed(adUnit: AdUnit, scenesId: String, errorCode: Int, errorMessage: String) {
        report(BiEventName.load_fail, adUnit, scenesId, null) {
            put(BiEventProperties.error_code.name, errorCode)
            put(BiEventProperties.error_info.name, errorMessage)
        }
    }

    fun trackShown(adUnit: AdUnit, scenesId: String, adInfo: AdInfo) {
        report(BiEventName.ad_imp, adUnit, scenesId, adInfo)
    }

    fun trackClicked(adUnit: AdUnit, scenesId: String, adInfo: AdInfo) {
        report(BiEventName.ad_click, adUnit, scenesId, adInfo)
    }

    fun trackShowFailed(adUnit: AdUnit, scenesId: String, adInfo: AdInfo, errorCode: Int, errorMessage: String) {
        report(BiEventName.show_fail, adUnit, scenesId, adInfo) {
            put(BiEventProperties.error_code.name, errorCode)
            put(BiEventProperties.error_info.name, errorMessage)
        }
    }

    fun trackRevenue(adUnit: AdUnit, scenesId: String, adInfo: AdInfo) {
        report(BiEventName.ad_impression, adUnit, scenesId, adInfo) {
            put(BiEventProperties.Revenue.name, adInfo.revenue)
            put(BiEventProperties.Currency.name, "USD")
            // Ecpm is revenue per thousand impressions: a revenue of 0.002 gives an Ecpm of 2.
            // Currency is written as USD whatever the network reports.
            put(BiEventProperties.Ecpm.name, adInfo.revenue * 1000)
        }
    }

    /** A native ad's view was attached: its impression. */
    fun trackDisplay(adUnit: AdUnit, scenesId: String, adInfo: AdInfo) {
        report(BiEventName.ad_imp, adUnit, scenesId, adInfo)
    }

    private fun report(
        name: BiEventName,
        adUnit: AdUnit,
        scenesId: String,
        adInfo: AdInfo?,
        extra: JSONObject.() -> Unit = {},
    ) {
        // Any exception while building the JSON or tracking it is caught and printed, so a report
        // never throws into the SDK callback that made it.
        try {
            val json = JSONObject()
            json.put(BiEventProperties.placementId.name, adUnit.unitId)
            json.put(BiEventProperties.scenes_id.name, scenesId)
            json.put(BiEventProperties.ad_channel.name, adUnit.platform.name)
            if (adInfo != null) {
                json.put(BiEventProperties.ad_type.name, adInfo.format)
                json.put(BiEventProperties.NetworkFirmId.name, adInfo.networkName)
                json.put(BiEventProperties.NetworkPlacementId.name, adInfo.networkPlacement)
            }
            // extra runs after the common keys, so its put calls can add keys or overwrite them.
            json.extra()
            EventTracker.track(name.name, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
