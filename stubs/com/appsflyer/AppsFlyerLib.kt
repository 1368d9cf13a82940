// Stand-in for the AppsFlyer attribution SDK (not served): keeps the logged events in memory.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {

    /** Every event logged so far, as (name, values). */
    val events = mutableListOf<Pair<String, Map<String, Any>?>>()

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?, listener: Any?) {
        events.add(eventName to eventValues)
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
