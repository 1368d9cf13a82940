package analytics

import android.os.Bundle
import log.ShortLog
import org.json.JSONObject

/** Sends a custom event (ad reports such as "scene_reach") with its JSON properties. */
object EventTracker {

    fun track(name: String, props: JSONObject) {
        ShortLog.d("track $name $props")
        val params = Bundle()
        props.keys().forEach { key -> params.putString(key, props.opt(key)?.toString()) }
        // A report must never break the ad flow that sends it.
        try {
            FirebaseAnalyticsHolder.getAnalytics().logEvent(name, params)
        } catch (e: Exception) {
            ShortLog.d("track $name failed: $e")
        }
    }
}
