/*
 * Robolectric tests of the account side of the app: the Me tab, Google sign-in, log-out, the
 * auto-unlock toggle, the language list, the coin history and the collected-dramas list. Each test
 * runs against a backend started per test whose seed user is signed in. Screens are built either
 * as real activities or as a fragment added alone to a bare FragmentActivity, then driven by
 * clicks, delivered activity results or event bus posts. Asynchronous loads are awaited with
 * waitUntil, and delayed work such as restarts is reached by advancing the main looper's clock.
 */
package com.tv.dramaflix.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.callbacks.boundAdapter
import app.coroutine2.EventBus
import app.drama.records.RecordsFragment
import app.ellatia.PlayerAdViewModel
import app.ellatia.unlockEpisode
import app.home.SignInDialog
import app.drama.records.ReelsBindLambda
import app.me.listeners.MeFragment
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.FinishMainActivityEvent
import com.tv.dramaflix.data.model.PointRecordBean
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.layout
import com.tv.dramaflix.startBackend
import com.tv.dramaflix.ui.MainActivity
import com.tv.dramaflix.ui.me.CoinsRecordActivity
import com.tv.dramaflix.ui.me.LanguageActivity
import com.tv.dramaflix.ui.me.LoginActivity
import com.tv.dramaflix.ui.me.SettingActivity
import com.tv.dramaflix.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class MeAccountTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // The seed user (Reel Fan, id 1000, 300 coins) is the one signed in.
        server = startBackend(TokenPrefs.tokenPrefs, UserPrefs.userPrefs)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun meTabShowsTheServersNameIdAndCoins() {
        // A bare FragmentActivity hosts MeFragment alone, and commitNow makes its view and binding
        // exist before the wait starts.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil("the user's name") { fragment.binding.tvName.text.toString() == "Reel Fan" }
        assertEquals("ID : 1000", fragment.binding.tvUserId.text.toString())
        assertEquals("300", fragment.binding.tvCoins.text.toString())
        // Not logged in with Google: the sign-in button shows; the feedback screens get the name.
        assertEquals(View.VISIBLE, fragment.binding.btnSignIn.visibility)
        assertEquals("Reel Fan", UserPrefs.userPrefs.getString("sp_nick_name", null))
    }

    @Test
    fun googleSignInResultLogsInThroughTripartiteLogin() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        activity.binding.googleBg.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The Google button starts the sign-in screen for a result with request code 9001, which
        // the delivered result below carries back.
        assertEquals(9001, request.requestCode)
        // The result Play services hands back: the account and a success status.
        val account = GoogleSignInAccount.zab(
            """{"id":"g-42","tokenId":"id-token","email":"a@b.c","displayName":"Ann","photoUrl":"","expirationTime":9999999999,"obfuscatedIdentifier":"x","grantedScopes":[]}"""
        )
        // The account and status go under the extra names that the Play services sign-in result is
        // read from.
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        // Delivers RESULT_OK for the recorded request, which runs the activity's result handling
        // and its login call.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        waitUntil("the login") { UserPrefs.userPrefs.getBoolean("sp_is_login", false) }
        val token = TokenPrefs.getAppToken()
        assertNotEquals("seed-token", token)
        // The stored token is the Google user's: the server knows it as Ann, a new user apart from the guest.
        TokenPrefs.setAppToken(token)
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MeFragment()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil("the new name") { fragment.binding.tvName.text.toString() == "Ann" }
        // Advances the main looper's clock by two seconds so that work posted with a delay can run
        // before the finishing state is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun logOutGetsAGuestTokenAndFinishesMain() {
        // The stored login flag is what makes the sign-out button visible, as the assertion below
        // checks.
        UserPrefs.userPrefs.edit().putBoolean("sp_is_login", true).commit()
        // Subscribing before the click keeps the FinishMainActivityEvent posted during log-out
        // from being missed.
        val events = EventBus.subscribe()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.btnSignOut.visibility)
        activity.binding.btnSignOut.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.btnAgree)!!.performClick()
        waitUntil("the log-out") { !UserPrefs.userPrefs.getBoolean("sp_is_login", true) }
        assertNotEquals("seed-token", TokenPrefs.getAppToken())
        assertNotNull(UserPrefs.userPrefs.getString("app_user_id", null))
        var finished = false
        // Drains every queued event without suspending: tryReceive fails once the channel is
        // empty, getOrNull turns that into null and the loop stops.
        while (true) {
            val e = events.tryReceive().getOrNull() ?: break
            if (e.event is FinishMainActivityEvent) finished = true
        }
        assertTrue(finished)
        // A second later the app starts again from its launcher screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val restart = shadowOf(activity.application).nextStartedActivity
        assertNotNull(restart)
        // Infix and binds tighter than !=, so this checks that the restart intent's flags include
        // FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun autoUnlockToggleChangesTheFlagTheUnlockFlowReads() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Auto-unlock starts on, and each click flips both the stored flag and the icon's selected
        // state.
        assertTrue(UserPrefs.isAutoUnlockShortPlay())
        assertTrue(activity.binding.ivAuto.isSelected)
        activity.binding.ivAuto.performClick()
        assertFalse(UserPrefs.isAutoUnlockShortPlay())
        assertFalse(activity.binding.ivAuto.isSelected)
        activity.binding.ivAuto.performClick()
        assertTrue(UserPrefs.isAutoUnlockShortPlay())
    }

    @Test
    fun choosingALanguageStoresItsCodeAndRestarts() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val recycler = activity.binding.recycler
        layout(recycler)
        // Position 3 is the entry whose code the next lines expect to be vi; reordering the
        // language list would change which code is stored.
        val holder = recycler.findViewHolderForAdapterPosition(3)!!
        holder.itemView.findViewById<View>(R.id.itemLanguage)!!.performClick()
        assertEquals("vi", TokenPrefs.getAppLanguage())
        assertEquals("vi", com.hjq.language.MultiLanguages.getAppLanguage(activity).language)
        // The restart is delayed, so the clock is advanced two seconds before the started activity
        // and the finishing state are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertNotNull(shadowOf(activity.application).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    /** The app's check-in (opening the main screen) and an unlock by coins add rows, newest first. */
    @Test
    fun coinHistoryListsTheUsersChangesWithSigns() {
        // Opening MainActivity runs the day's check-in; waiting for its dialog makes the +10 row
        // exist before the unlock adds its own row.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("the check-in") { ShadowDialog.getLatestDialog() is SignInDialog }
        // The unlock by coins spends 20, giving the -20 row.
        runBlocking { unlockEpisode(this, 0, PlayerAdViewModel(), 4, 1L) }
        val activity = Robolectric.buildActivity(CoinsRecordActivity::class.java).setup().get()
        val recycler = activity.binding.recycler
        waitUntil("four rows") { (recycler.boundAdapter().models?.size ?: 0) == 4 }
        // The seed's two rows come after them.
        assertEquals(listOf(-20, 10, -15, 20), recycler.boundAdapter().models!!.map { (it as PointRecordBean).changeValue })
        layout(recycler)
        // The layout pass gives the recycler its view holders; a positive change shows with a plus
        // sign and a negative one with its minus, in different colors.
        val first = recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvPrize)!!
        val second = recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvPrize)!!
        assertEquals("-20", first.text.toString())
        assertEquals("+10", second.text.toString())
        assertNotEquals(first.currentTextColor, second.currentTextColor)
    }

    @Test
    fun myReelsShowsTheCollectedDramaAndUnfollowingRemovesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RecordsFragment().apply { arguments = Bundle().apply { putInt("reelsType", 1) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val recycler = fragment.binding.recycler
        // The seed user's list holds one drama; its follow icon starts selected, and a click
        // unfollows it, clearing the selection once the server answers.
        waitUntil("one row") { (recycler.boundAdapter().models?.size ?: 0) == 1 }
        assertEquals("Second Chance Bride", (recycler.boundAdapter().models!![0] as ShortPlayInfo).title)
        layout(recycler)
        val follow = recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivFollow)!!
        assertTrue(follow.isSelected)
        follow.performClick()
        waitUntil("the unfollow") { !follow.isSelected }
        // The server's list no longer has it: a reload shows the empty text.
        ReelsBindLambda(fragment, 0).invoke(fragment.binding.page)
        waitUntil("the empty list") { recycler.boundAdapter().models?.isEmpty() == true }
        assertEquals(View.VISIBLE, fragment.binding.root.findViewById<View>(R.id.tvEmpty)!!.visibility)
    }
}
