package com.tv.dramaflix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.dispatch2.ActionRunnable
import com.tv.dramaflix.service.PushWork
import java.util.concurrent.TimeUnit
import push.PushState
import app.ad.AdContextHolder
import app.ads.AdManager
import app.interceptor.AppRequestInterceptor
import app.net.convert.EnvelopeConverter
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.bytedance.sdk.shortplay.api.PSSDK
import com.drake.net.NetConfig
import com.google.firebase.FirebaseApp
import com.google.gson.Gson

class DramaFlixApp : Application(), Configuration.Provider {

    /** Started activities; when the last one stops the app has gone to the background. */
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = this
        NetConfig.host = getString(R.string.api_host)
        NetConfig.converter = EnvelopeConverter()
        NetConfig.requestInterceptor = AppRequestInterceptor()
        FirebaseApp.initializeApp(this)
        // The embedded player: its server is the app's backend; pages are created only after init.
        PSSDK.init(this, PSSDK.Config().apply {
            appId = getString(R.string.player_app_id); vodAppId = appId; securityKey = getString(R.string.player_security_key)
            licenseAssertPath = "vod.lic"; apiHost = NetConfig.host; autoInitVideoPlayer = true
        }, null)
        PSSDK.setEligibleAudience(true)
        // The ads: the SDK, then the placements from the stored (or default) ad-id config.
        AdContextHolder.context = this
        val adConfig = AppLovinSdkInitializationConfiguration.builder(getString(R.string.applovin_sdk_key), this)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()
        AppLovinSdk.getInstance(this).initialize(adConfig) { }
        AdManager.reload()
        // The periodic local push, and the move-back push when the app goes to the background.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "push_work", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(PushWork::class.java, 15, TimeUnit.MINUTES).build()
        )
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                if (--startedActivities == 0) {
                    PushState.pendingMoveBack = true
                    AdContextHolder.handler.post(ActionRunnable(23))
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    companion object {
        lateinit var instance: DramaFlixApp
        lateinit var appContext: Context

        /** Set once the session has a token: by the token check, a login, or the splash timeout login. */
        @Volatile
        var initialized = false

        val gson = Gson()
    }
}
