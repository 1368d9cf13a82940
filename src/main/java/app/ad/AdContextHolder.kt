package app.ad

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ad.loader.AdLoader
import app.dispatch2.ActionRunnable

/**
 * The ad stack's shared state: the SDK context, the current ad activity, the reports, and the ad
 * pools by placement name ("int_ad", "reward_ad", "splash_session_ad", "splash_start_ad",
 * "native_ad").
 */
object AdContextHolder {

    /** The application context, for app-open and native ads. */
    var context: Context? = null

    /** The activity interstitial and rewarded ads are built from; set by BaseAdActivity. */
    var activity: Activity? = null

    var analytics: AdAnalytics? = AdAnalytics()

    val loaders: MutableMap<String, AdLoader> = linkedMapOf()

    /** The scene label the next pool load is reported under. */
    var loadScenes = "preload"

    var adScene: String
        get() = loadScenes
        set(value) {
            loadScenes = value
        }

    /** Interval of the timed pool load (sp_auto_loading_time, in ms). */
    var autoLoadingTime = 450_000L

    val loadInterval: Long
        get() = autoLoadingTime

    val handler = Handler(Looper.getMainLooper())

    /** Loads every pool, then repeats itself every loadInterval. */
    val actionRunnable: Runnable = ActionRunnable(18)

    val timedLoadTask: Runnable
        get() = actionRunnable

    fun get(name: String): AdLoader? = loaders[name]

    fun loaderFor(placement: String): AdLoader? = get(placement)
}
