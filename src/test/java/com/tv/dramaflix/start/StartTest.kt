/*
 * Robolectric tests of the app's start path. Each test gets a new backend from startBackend,
 * resets DramaFlixApp.initialized, seeds prefs to choose a case (no token, a stored token, a
 * rejected token, or no network), then opens the splash screen. startToMain asserts that the
 * splash leads to the main screen. The tests then check what the start left in the prefs stores
 * and on the server, and tearDown stops the backend after each test.
 */
package com.tv.dramaflix.start

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import app.config.UserFetcher
import app.prefs.CommonConfigPrefs
import app.prefs.PushConfigPrefs
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.nextScreen
import com.tv.dramaflix.startBackend
import com.tv.dramaflix.ui.MainActivity
import com.tv.dramaflix.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend(TokenPrefs.tokenPrefs, UserPrefs.userPrefs, CommonConfigPrefs.commonConfigPrefs, PushConfigPrefs.pushConfigPrefs, token = null)
        // Set to false before every test, whatever an earlier test left in it.
        DramaFlixApp.initialized = false
    }

    @After
    fun tearDown() = server.stop()

    private fun startToMain(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The assertion below dereferences the component with !!, so an intent with no explicit
        // component fails here with a NullPointerException rather than a mismatch.
        val next = nextScreen(splash)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return next
    }

    @Test
    fun firstStartLogsInAnonymouslyAndReachesMain() {
        startToMain()
        assertTrue(TokenPrefs.getAppToken().isNotEmpty())
        // A first start with no stored token is expected to mark the user as new.
        assertTrue(UserPrefs.isNewUser())
        // The server knows the stored token: it names the new user that the login made.
        assertTrue(userInfo().newUser)
    }

    @Test
    fun storedValidTokenSkipsLoginAndStoresTheNewUserFlag() {
        TokenPrefs.setAppToken("seed-token")
        UserPrefs.setNewUser(true)
        startToMain()
        // This holds only if the backend accepts "seed-token", so the stored token is kept and no
        // new login replaces it.
        assertEquals("seed-token", TokenPrefs.getAppToken())
        // The seeded true is overwritten with false, so the flag comes from the start, not from
        // what was stored before.
        assertEquals(false, UserPrefs.isNewUser())
    }

    @Test
    fun invalidStoredTokenLogsInAgain() {
        TokenPrefs.setAppToken("expired-token")
        startToMain()
        // The rejected token must be replaced, not cleared; the next line rules out an empty
        // replacement.
        assertNotEquals("expired-token", TokenPrefs.getAppToken())
        assertTrue(TokenPrefs.getAppToken().isNotEmpty())
    }

    @Test
    fun remoteConfigLandsInTheReadersPrefs() {
        startToMain()
        // The defaults of 0 and "" let a key the start never wrote fail the equality check.
        assertEquals(3, PushConfigPrefs.pushConfigPrefs.getInt("sp_push_show_upper_limit", 0))
        assertEquals(3, CommonConfigPrefs.commonConfigPrefs.getInt("sp_set_hot_drama_recommend_show_count", 0))
        assertEquals(60000, CommonConfigPrefs.commonConfigPrefs.getInt("sp_set_hot_drama_recommend_show_interval", 0))
        assertEquals(2, CommonConfigPrefs.commonConfigPrefs.getInt("app_inter_ad_video_played_free_count", 0))
        assertEquals("US", UserPrefs.userPrefs.getString("app_user_country", ""))
    }

    @Test
    fun offlineStartShowsTheErrorPopAndRetryGoesOnOnceOnline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network makes the start go offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val pop = splash.networkErrorPop
        assertNotNull(pop)
        assertTrue(pop!!.isShowing)

        // Connect before tapping retry, so the retry finds a network and carries on to the main
        // screen.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        pop.findViewById<View>(R.id.btnTryAgain).performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(splash).component!!.className)
        assertTrue(TokenPrefs.getAppToken().isNotEmpty())
    }

    /**
     * Blocks the test thread until the user/info request, run on the IO dispatcher, returns.
     */
    private fun userInfo() = runBlocking(Dispatchers.IO) { UserFetcher("user/info", null) }
}
