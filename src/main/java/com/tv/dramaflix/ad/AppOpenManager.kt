package com.tv.dramaflix.ad

import android.app.Activity
import app.ad.AdContextHolder
import app.ads.AdShowMode
import app.ads.FullscreenCallbacks
import com.seldevio.ads.max.MaxShortAppOpenAd

/** Shows the app-open ad of the "splash_start_ad" pool on the splash screen. */
class AppOpenManager private constructor() {

    companion object {
        private val instance = AppOpenManager()

        @JvmStatic
        fun getInstance(): AppOpenManager = instance

        /**
         * onShown runs when the ad is displayed; onDone when it is closed, fails to show, or there
         * is no ready ad.
         */
        @JvmStatic
        fun showSplashAd(
            manager: AppOpenManager,
            activity: Activity,
            startType: String,
            mode: AdShowMode,
            onShown: () -> Unit,
            onDone: () -> Unit,
        ) {
            val ad = AdContextHolder.get("splash_start_ad")?.fetch(startType) as? MaxShortAppOpenAd
            if (ad == null || !ad.isReady()) {
                onDone()
                return
            }
            ad.scenesId = startType
            ad.show(activity, FullscreenCallbacks(onShown, null, onDone, onDone, 0))
        }
    }
}
