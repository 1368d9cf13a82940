/*
 * Robolectric tests for push handling. Each test runs against a local backend seeded with the push
 * config, video data and token preference stores, with the notification permission granted. Each
 * test drives one entry point: the messaging service, the push work action, the dispatch runnable
 * or the install receiver. It then checks either the notifications posted through the shadowed
 * NotificationManager or what the server recorded. setUp and tearDown bracket every test with its
 * own server start and stop.
 */
package com.tv.dramaflix.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import app.dispatch2.ActionRunnable
import app.prefs.PushConfigPrefs
import app.prefs.TokenPrefs
import app.prefs.VideoDataPrefs
import callbacks.AppCallbacks
import com.google.firebase.messaging.RemoteMessage
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.notification.GpFirebaseMessagingService
import com.tv.dramaflix.service.AppInstalledReceiver
import com.tv.dramaflix.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import push.PushState
import server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private lateinit var server: BackendServer
    /**
     * Both are getters, so each read fetches the current application and the current list of
     * posted notifications rather than a snapshot taken at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        // The server is stopped in tearDown. Passing token = null leaves TokenPrefs without a
        // token here, while the install test seeds one itself.
        server = startBackend(PushConfigPrefs.pushConfigPrefs, VideoDataPrefs.videoDataPrefs, TokenPrefs.tokenPrefs, token = null)
        // Granting the permission by default lets the posting tests succeed; the permission test
        // revokes it before delivering its message.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The message's data holds only the "type" key. The tests rely on that value alone to decide
     * which notification, if any, is posted.
     */
    private fun message(type: String) = RemoteMessage(Bundle().apply { putString("type", type) })

    private fun Notification.title() = extras.getString(Notification.EXTRA_TITLE)

    @Test
    fun checkInMessagePostsTheCheckInNotification() {
        // setupService creates the service so onMessageReceived can be called directly, without
        // Firebase delivering anything.
        Robolectric.setupService(GpFirebaseMessagingService::class.java).onMessageReceived(message("check_in"))
        assertEquals(1, notifications.size)
        assertEquals(app.getString(R.string.push_check_in_title), notifications[0].title())
    }

    @Test
    fun withoutThePermissionNoNotificationIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupService(GpFirebaseMessagingService::class.java).onMessageReceived(message("ellatia_reward"))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun pushWorkShowsTheNextCachedDrama() {
        // Two ids are cached, details are stored only for id 8, and the show index is 1. The
        // expected title therefore comes from id 8, the entry at index 1 of [7,8]. commit writes
        // synchronously, so the action reads these values.
        VideoDataPrefs.videoDataPrefs.edit()
            .putString("app_video_detail_id_list", "[7,8]")
            .putString("app_video_detail_8", DramaFlixApp.gson.toJson(mapOf("id" to 8, "title" to "Second Chance Bride", "desc" to "She returns", "coverImage" to "")))
            .putInt("app_video_detail_id_list_show_index", 1)
            .commit()
        runBlocking { AppCallbacks.pushWorkAction() }
        assertEquals(app.getString(R.string.stay_push_title, "Second Chance Bride"), notifications.single().title())
    }

    @Test
    fun moveBackPushStopsAtTheDailyLimit() {
        // A daily upper limit of 1 means only the first of the two runs below may post.
        PushConfigPrefs.pushConfigPrefs.edit().putInt("sp_push_show_upper_limit", 1).commit()
        repeat(2) {
            // The flag is set again before each run so that both runs attempt a move-back push,
            // and the limit is the only thing left to block the second.
            PushState.pendingMoveBack = true
            ActionRunnable(23).run()
            // Past the one-minute gap, so only the daily limit can stop the second one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        }
        assertEquals(1, notifications.size)
        assertEquals(app.getString(R.string.push_reward_str1), notifications[0].title())
    }

    @Test
    fun packageAddedBroadcastReportsThePackage() {
        TokenPrefs.setAppToken("seed-token")
        TokenPrefs.setAppLanguage("en")
        val intent = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"))
        AppInstalledReceiver().onReceive(app, intent)
        // The report reaches the server asynchronously. This polls up to 50 times, idling the main
        // looper and sleeping 100 ms each time (about 5 seconds). Once a click is recorded, the
        // remaining iterations do nothing.
        repeat(50) {
            if (server.repeatClicks().isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // The single expected entry carries the package name from the intent's "package:" URI and
        // the language set just above.
        assertEquals(listOf("1000:com.example.game:en"), server.repeatClicks())
    }
}
