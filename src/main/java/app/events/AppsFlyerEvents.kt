/*
 * Sends analytics events to the AppsFlyer SDK singleton with TaskDispatcher.getApp() as context;
 * logSimpleEvent forwards to logEvent with no pairs, which sends an empty property map.
 */
package app.events

import app.analytics.EventKey
import app.dispatch.TaskDispatcher

/** AppsFlyer events: the event name lowercased, each value under its key's name. */
object AppsFlyerEvents {

    @JvmStatic
    fun logSimpleEvent(eventName: String) {
        logEvent(eventName)
    }

    @JvmStatic
    fun logEvent(eventName: String, vararg pairs: Pair<EventKey, Any?>) {
        // Any Exception thrown while building or sending is caught and dropped, so callers see no
        // failure.
        try {
            val props = mutableMapOf<String, Any>()
            val sb = StringBuilder()
            val tag = eventName.lowercase()
            sb.append("[AppsFlyer] -> event:[$tag] -> value:")
            for (pair in pairs) {
                val (key, value) = pair
                // Entries without a value are skipped
                if (value != null) {
                    // Map keys keep the original case of key.name; only the log text lowercases
                    // them.
                    props[key.name] = value
                    val propName = key.name.lowercase()
                    sb.append("[$propName:$value]")
                }
            }
            com.appsflyer.AppsFlyerLib.getInstance().logEvent(TaskDispatcher.getApp(), tag, props, null)
        } catch (e: Exception) {
        }
    }
}
