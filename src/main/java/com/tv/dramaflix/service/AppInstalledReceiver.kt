/*
 * Logs every received broadcast action. For ACTION_PACKAGE_ADDED only, it runs PackageAddedHandler
 * with the intent on an IO coroutine in the app-wide scope, so onReceive returns without waiting.
 */
package com.tv.dramaflix.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import coroutines.DispatcherHolder
import install.PackageAddedHandler
import app.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppInstalledReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.log("广播事件=" + intent?.action)
        if (Intent.ACTION_PACKAGE_ADDED == (intent?.action)) {
            DispatcherHolder.appScope.launch(Dispatchers.IO) { PackageAddedHandler(intent, null)(this) }
        }
    }
}
