package app.analytics

import analytics.FirebaseAnalyticsHolder
import android.os.Bundle

/** The app's analytics facade: each event goes to Firebase Analytics, named by its category. */
object Analytics {

    fun logEvent(category: EventCategory, vararg pairs: Pair<EventKey, Any?>) {
        val params = Bundle()
        for ((key, value) in pairs) {
            if (value != null) params.putString(key.name.lowercase(), value.toString())
        }
        FirebaseAnalyticsHolder.getAnalytics().logEvent(category.name.lowercase(), params)
    }
}
