/*
 * Hands out one shared FirebaseAnalytics, built lazily from the default FirebaseApp's context on
 * the first getAnalytics call.
 */
package analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * 分析统计包装类的单例持有者。
 *
 */
object FirebaseAnalyticsHolder {

    @JvmField
    @Volatile
    var instance: FirebaseAnalytics? = null

    @JvmField
    val lock = Any()

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        if (instance == null) {
            synchronized(lock) {
                // Rechecked under the lock so two racing threads create only one instance.
                if (instance == null) {

                    val firebaseApp = FirebaseApp.getInstance()
                    instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext)
                }
            }
        }
        return instance!!
    }
}
