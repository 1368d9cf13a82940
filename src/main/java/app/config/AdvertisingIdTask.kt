/*
 * Reads the advertising ID through AdvertisingIdClient and saves it as "app_gaid" in TokenPrefs;
 * any exception is swallowed, leaving the stored value as it was.
 */
package app.config

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.dispatch.TaskDispatcher
import app.prefs.TokenPrefs

/**
 * 获取广告 ID 并保存到 Prefs
 */
object AdvertisingIdTask {

    fun execute() {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(TaskDispatcher.getApp())
            // A null ID writes nothing.
            info.id?.let {
                // Prefs 未初始化时先创建
                TokenPrefs.tokenPrefs.edit().putString("app_gaid", it).apply()
            }
        } catch (ignored: Exception) {}
    }
}
