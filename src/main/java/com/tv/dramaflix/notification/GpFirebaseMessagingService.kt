/*
 * Handles incoming FCM data messages. The "type" entry picks both an analytics report name and the
 * notification to build, and a granted POST_NOTIFICATIONS permission decides whether anything is
 * shown. Messages with a missing or empty type return before any analytics event. A missing
 * permission, or an exception while building or showing, is logged as PUSH_SHOW_ERROR with a
 * reason. Notifications go through showPushNotification, a JvmStatic companion method that needs
 * no service instance and takes the application from TaskDispatcher rather than this service's
 * context; new tokens are only logged.
 */
package com.tv.dramaflix.notification

import app.analytics.Analytics
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PushItem
import app.dispatch.TaskDispatcher
import app.analytics.EventCategory
import app.analytics.EventKey
import app.log.Logger
import app.prefs.CommonConfigPrefs

class GpFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val type = message.data["type"]
        Logger.logTag("onMessageReceived, type = $type", "GpFirebaseTAG")
        // Stays "unknow_type" for any type other than the three matched below; such a message
        // shows nothing, and produces an error event only when the permission is missing.
        var reportType = "unknow_type"
        if(type.isNullOrEmpty()){
            return
        }
        when(type){
            "ellatia_reward" -> {
                reportType = "reward_push"
            }
            "ellatia_recommend" -> {
                reportType = "drama_push"
            }
            "check_in" -> {
                reportType = "check_in"
            }
        }
        val isGranted = ContextCompat.checkSelfPermission(
            this,
            "android.permission.POST_NOTIFICATIONS"
        ) == PackageManager.PERMISSION_GRANTED
        if (!isGranted) {
            Analytics.logEvent(
                EventCategory.PUSH_SHOW_ERROR,
                EventKey.TYPE to reportType,
                EventKey.REASON to "no_push_permission"
            )
        }else{
            // Any failure in resource lookup or showing is caught here and reported with reason
            // "unknow_reason", so nothing escapes onMessageReceived.
            try {
                val app = TaskDispatcher.getApp()
                when(type){
                    "ellatia_reward" -> {
                        val pushTitle = TaskDispatcher.getApp().getString(R.string.push_reward_str5)
                        val pushContent = TaskDispatcher.getApp().getString(R.string.push_reward_str6)
                        showPushNotification(
                            reportType,
                            PushItem("local_reward_push_fcm", pushTitle, pushContent)
                        )
                    }
                    "ellatia_recommend" -> {

                    }
                    "check_in" -> {
                        val content = app.getString(R.string.push_check_in_content)
                        showPushNotification(reportType, PushItem("check_in", app.getString(R.string.push_check_in_title), content))
                    }
                }
            } catch (e: Exception) {
                Analytics.logEvent(
                    EventCategory.PUSH_SHOW_ERROR,
                    EventKey.TYPE to reportType,
                    EventKey.REASON to "unknow_reason"
                )
            }
        }
    }

    companion object {

        @JvmStatic
        fun showPushNotification(type: String, item: PushItem) {
            // PUSH_SHOW is reported only when low-level events are enabled, but the notification is
            // shown either way.
            if (CommonConfigPrefs.shouldReportLowLevelEvent()) {
                Analytics.logEvent(
                    EventCategory.PUSH_SHOW,
                    EventKey.TYPE to type,
                    EventKey.SHOW to "notification_bar"
                )
            }
            NotificationHelper.show(TaskDispatcher.getApp(), item, null)
        }
    }

    /**
     * The token is only logged; nothing in this class stores or sends it.
     */
    override fun onNewToken(token: String) {
        Logger.logTag("onNewToken", "GpFirebaseTAG")
    }
}
