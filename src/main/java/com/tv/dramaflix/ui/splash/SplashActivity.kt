/*
 * Decides how the launch screen proceeds. With no network it hands off to SplashCallback at once
 * and starts nothing else. Otherwise it starts the ad wait timer, runs session setup and then the
 * config load, fetches the advertising id on a background thread and reads any dynamic link.
 * goNext ends the wait by cancelling the timer and moving on, unless the activity is already
 * finishing.
 */
package com.tv.dramaflix.ui.splash

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.config.AdvertisingIdTask
import app.config.ConfigApplier
import app.config.SessionInitializer
import app.config.SplashCallback
import app.config.SplashNavigationAction
import app.home.AdWaitTimer
import app.log.Logger
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.base.BaseActivity
import com.tv.dramaflix.ui.pop.NetworkErrorPop
import kotlinx.coroutines.launch
import oc.DeepLinkHandler
import util.NetworkUtils

/** The launcher screen: starts the session and the remote config, then waits for the splash ad. */
class SplashActivity : BaseActivity<ViewBinding>() {

    var networkErrorPop: NetworkErrorPop? = null
    var startType = "normal"
    val pendingParams = mutableListOf<Pair<String, Any?>>()
    var countDownTimer: CountDownTimer? = null
    /**
     * Captured when the activity object is constructed, before initData runs.
     */
    val startTime = System.currentTimeMillis()

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_splash, null)
        return ViewBinding { root }
    }

    override fun initView() {}

    override fun initObserver() {}

    override fun initData() {
        // The timer is created even when offline but is started only on the network path.
        countDownTimer = AdWaitTimer(this)
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SplashCallback(this, 0)(true)
            return
        }
        countDownTimer?.start()
        loadData()
        Thread { AdvertisingIdTask.execute() }.start()
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { DeepLinkHandler(0, SplashCallback(this, 1))(it) }
    }

    /** The session first, so the config request carries the token. */
    fun loadData() {
        lifecycleScope.launch {
            try {
                // The config load runs only if session setup returns without throwing; a failure
                // in either step is logged and swallowed.
                SessionInitializer()(this)
                ConfigApplier.getConfig(this)
            } catch (e: Exception) {
                Logger.log("splash load failed: $e")
            }
        }
    }

    /**
     * Only writes a log line; nothing else is done here.
     */
    fun onInitTimeout() {
        Logger.log("session not ready after 6 s, logging in again")
    }

    fun goNext(adShown: Boolean) {
        // Cancelling first keeps the timer from firing after navigation has begun.
        countDownTimer?.cancel()
        if (!isFinishing) SplashNavigationAction(this, 3)()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
