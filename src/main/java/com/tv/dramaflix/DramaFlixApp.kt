package com.tv.dramaflix

import android.app.Application
import android.content.Context
import app.ad.AdContextHolder
import app.ads.AdManager
import app.interceptor.AppRequestInterceptor
import app.net.convert.EnvelopeConverter
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.drake.net.NetConfig
import com.google.firebase.FirebaseApp
import com.google.gson.Gson

class DramaFlixApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = this
        NetConfig.host = getString(R.string.api_host)
        NetConfig.converter = EnvelopeConverter()
        NetConfig.requestInterceptor = AppRequestInterceptor()
        FirebaseApp.initializeApp(this)
        // The ads: the SDK, then the placements from the stored (or default) ad-id config.
        AdContextHolder.context = this
        val adConfig = AppLovinSdkInitializationConfiguration.builder(getString(R.string.applovin_sdk_key), this)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()
        AppLovinSdk.getInstance(this).initialize(adConfig) { }
        AdManager.reload()
    }

    companion object {
        lateinit var instance: DramaFlixApp
        lateinit var appContext: Context

        /** Set once the session has a token: by the token check, a login, or the splash timeout login. */
        @Volatile
        var initialized = false

        val gson = Gson()
    }
}
