package com.tv.dramaflix.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PushItem

/** Shows a push item as a notification that opens the app. */
object NotificationHelper {

    @JvmStatic
    fun show(context: Context, item: PushItem, bitmap: Bitmap?) {
        val channelId = context.getString(R.string.fcm_notification_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val contentIntent = intent?.let {
            PendingIntent.getActivity(context, item.pushType.hashCode(), it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setContentTitle(item.title)
            .setContentText(item.content)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
        val picture = bitmap ?: item.bitmap
        if (picture != null) {
            builder.setLargeIcon(picture)
        }
        try {
            NotificationManagerCompat.from(context).notify(item.pushType.hashCode(), builder.build())
        } catch (e: SecurityException) {
            // Without POST_NOTIFICATIONS nothing is shown.
        }
    }
}
