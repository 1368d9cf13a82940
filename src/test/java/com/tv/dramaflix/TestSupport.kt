package com.tv.dramaflix

import ad.base.ShowableAd
import adapi.AdUnit
import adapi.RewardCallback
import adconfig.AdFormat
import adconfig.AdPlacement
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import app.ad.AdContextHolder
import app.ad.loader.AdLoader
import app.ads.FullscreenCallbacks
import app.prefs.TokenPrefs
import com.drake.net.Get
import com.drake.net.NetConfig
import com.iab.omid.library.applovin.Omid
import com.tv.dramaflix.data.model.PointBean
import com.tv.dramaflix.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

/** What the app's tests share: the backend stand-in, the main looper's clock, a ready rewarded ad. */

/** Starts the backend stand-in, points the app at it and clears [prefs]; signs the seed user in unless [token] is null. */
fun startBackend(vararg prefs: SharedPreferences, token: String? = "seed-token"): BackendServer {
    // The ad SDK activates its measurement library from a background thread some 12 s after the app starts.
    // Active already, that late call does nothing; else it can land between two tests, where there is no app.
    Omid.activate(RuntimeEnvironment.getApplication())
    val server = BackendServer.start(0)
    NetConfig.host = "http://127.0.0.1:${server.port()}/"
    for (p in prefs) p.edit().clear().commit()
    if (token != null) TokenPrefs.setAppToken(token)
    return server
}

/** Runs the main looper's clock until [cond] holds (IO requests finish on their own threads). */
fun waitUntil(what: String, cond: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (cond()) return
        Thread.sleep(50)
    }
    fail("timed out waiting for $what")
}

/** Lets the app's clock run a second at a time until the splash screen starts the next one. */
fun nextScreen(splash: SplashActivity): Intent {
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(100)
        shadowOf(splash).nextStartedActivity?.let { return it }
    }
    throw AssertionError("the splash screen started nothing")
}

/** The signed-in user's coins on the server. */
fun coins(): Int = runBlocking { Get<PointBean>("ellatia/user/point").await().point }

/** Lays [view] out on a 1080x1920 screen. */
fun layout(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
}

/** A ready rewarded ad that keeps the callbacks it was shown with. */
class ReadyRewardAd(unit: AdUnit = AdUnit("int_max_1", 1, "r1")) : ShowableAd(unit) {
    var shown = 0
    var lastReward: RewardCallback? = null
    var lastDisplay: FullscreenCallbacks? = null
    override fun load(callback: adapi.LoadCallback?, timeout: Long) {}
    override fun isReady() = true
    override fun show(activity: Activity, fullscreenDisplayListener: FullscreenCallbacks?, onEarnedReward: RewardCallback?) {
        shown++
        addFullscreenDisplayCallback(fullscreenDisplayListener)
        lastDisplay = fullscreenDisplayListener
        lastReward = onEarnedReward
    }
}

/** A ready rewarded ad in the reward pool. */
fun readyRewardAd(): ReadyRewardAd {
    val ad = ReadyRewardAd()
    AdContextHolder.loaders["reward_ad"] = AdLoader(AdPlacement("reward_ad", AdFormat.REWARD, 1, emptyList())).apply { adCachePool.add(ad) }
    return ad
}
