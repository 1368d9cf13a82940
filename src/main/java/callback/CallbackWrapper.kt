package callback

import app.prefs.CommonConfigPrefs
import app.prefs.putLong

/**
 * Wraps an interstitial callback. Kind 2 (closed after showInterstitial) stores the time for the
 * all-scenes interval; kind 3 (shown after the hot-drama pop closed) stores the time for the
 * pop-close interval.
 */
class CallbackWrapper(private val fn: (() -> Unit)?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> CommonConfigPrefs.commonConfigPrefs
                .putLong("app_inter_ad_show_time_all_scenes", System.currentTimeMillis())
            3 -> CommonConfigPrefs.commonConfigPrefs
                .putLong("app_inter_ad_pop_close_show_time", System.currentTimeMillis())
        }
        fn?.invoke()
    }
}
