/*
 * Robolectric tests of invite links: each opens SplashActivity with an ACTION_VIEW intent, takes
 * the intent it starts for MainActivity, and builds MainActivity from that intent so the invite
 * extras reach the home screen. Before each test the backend is started with token = null and the
 * app's initialized flag is cleared. Results are read from the dialogs shown, toasts and the coin
 * balance.
 */
package com.tv.dramaflix.invite

import android.content.Intent
import android.net.Uri
import android.view.View
import app.home.ShareAppRewardDialog
import app.home.ShareRewardDialog
import app.prefs.CommonConfigPrefs
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.coins
import com.tv.dramaflix.nextScreen
import com.tv.dramaflix.startBackend
import com.tv.dramaflix.ui.MainActivity
import com.tv.dramaflix.ui.splash.SplashActivity
import com.tv.dramaflix.ui.video.VideoDetailActivity
import com.tv.dramaflix.waitUntil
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class InviteTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend(TokenPrefs.tokenPrefs, UserPrefs.userPrefs, CommonConfigPrefs.commonConfigPrefs, token = null)
        // The flag lives on the application class, so it is reset here to keep a value left by an
        // earlier test from changing what the splash screen does.
        DramaFlixApp.initialized = false
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the app by an invite link; returns the intent the splash screen starts MainActivity with. */
    private fun openByLink(query: String): Intent {
        // The query carries the share type, the invitation code and, for a drama share, the drama
        // id, as the two tests build it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://dramaflix.example/invite?$query"))
        val main = nextScreen(Robolectric.buildActivity(SplashActivity::class.java, link).setup().get())
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        return main
    }

    @Test
    fun appInviteRewardsANewUserOnceAndShowsTheDialog() {
        val main = openByLink("shareType=app&invitationCode=IV1000")
        assertEquals("IV1000", main.getStringExtra("invitationCode"))
        val before = coins()

        // Built from the splash screen's intent, so MainActivity receives the invitation extras
        // checked above.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        // The home tab may show its check-in dialog too: look among all the dialogs shown.
        waitUntil("the dialog") { ShadowDialog.getShownDialogs().any { it is ShareAppRewardDialog } }
        val shown = ShadowDialog.getShownDialogs().filterIsInstance<ShareAppRewardDialog>()
        assertEquals(1, shown.size)
        assertEquals(50, shown[0].rewardCoins)
        // At least, not exactly, 50 more: a check-in run by the home tab adds its own day's coins
        // on top.
        assertTrue(coins() >= before + 50)
        val afterFirst = coins()

        // The same code again: refused, so the tip shows instead and no coins are added.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val tip = RuntimeEnvironment.getApplication().getString(R.string.share_app_rewarded_tip)
        waitUntil("the tip") { ShadowToast.getTextOfLatestToast() == tip }
        // getShownDialogs keeps every dialog since the test began, so a count still at 1 means the
        // repeat showed no second reward dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<ShareAppRewardDialog>().size)
        assertEquals(afterFirst, coins())
    }

    /** The drama share: the link's drama is loaded and offered with the reward; its button opens that drama. */
    @Test
    fun dramaInviteOffersTheSharedDramaWithTheReward() {
        val main = openByLink("shareType=ellatia&invitationCode=IV1000&ellatiaId=2")
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        waitUntil("the dialog") { ShadowDialog.getShownDialogs().any { it is ShareRewardDialog } }
        // single fails if the link produced no reward dialog or more than one.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<ShareRewardDialog>().single()
        assertEquals(50, dialog.rewardAmount)
        assertEquals(2L, dialog.playInfo.id)
        dialog.findViewById<View>(R.id.btnView)!!.performClick()
        // The view button starts the detail screen with a plain start, so nextStartedActivity, not
        // the for-result variant, holds it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, started.component!!.className)
        assertEquals(2L, started.getLongExtra("SHORT_PLAY_ID", -1))
    }
}
