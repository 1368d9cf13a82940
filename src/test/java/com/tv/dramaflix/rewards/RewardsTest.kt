/*
 * Robolectric tests for the rewards page, its sign-in and reward dialogs and the new-user pop,
 * each run against a local backend seeded with the token, user and common config stores. Most
 * tests open RewardsActivity through openPage, which blocks until the sign strip and task list
 * have loaded. They then click views and complete the prepared reward ad by invoking its
 * onRewarded callback directly. Results are checked through view state, the balance from coins(),
 * and the server rejecting a repeated claim with a ResponseException.
 */
package com.tv.dramaflix.rewards

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ad.AdContextHolder
import app.callbacks.models
import app.coroutine2.EventBus
import app.home.RewardCoinsDialog
import app.home.NewUserRewardDialog
import app.home.SignInDialog
import app.prefs.CommonConfigPrefs
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import app.rewards.RewardsFragment
import com.drake.net.Post
import com.drake.net.Get
import com.drake.net.exception.ResponseException
import com.tv.dramaflix.R
import com.tv.dramaflix.coins
import com.tv.dramaflix.data.model.ChangeMainTab
import com.tv.dramaflix.data.model.PointBean
import com.tv.dramaflix.data.model.SignBean
import com.tv.dramaflix.data.model.TaskConfig
import com.tv.dramaflix.data.model.WatchItemBean
import com.tv.dramaflix.readyRewardAd
import com.tv.dramaflix.startBackend
import com.tv.dramaflix.ui.MainActivity
import com.tv.dramaflix.ui.pop.NewUserRewardPop
import com.tv.dramaflix.ui.rewards.RewardsActivity
import com.tv.dramaflix.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend(TokenPrefs.tokenPrefs, UserPrefs.userPrefs, CommonConfigPrefs.commonConfigPrefs)
        // Clearing registered ad loaders and the dialog shadow's history stops an ad or a latest
        // dialog from an earlier test leaking into this one.
        AdContextHolder.loaders.clear()
        ShadowDialog.reset()
    }

    @After
    fun tearDown() = server.stop()

    private fun openPage(): Pair<RewardsActivity, RewardsFragment> {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), RewardsActivity::class.java).putExtra("from", "home")
        val activity = Robolectric.buildActivity(RewardsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as RewardsFragment
        // The strip and task list arrive asynchronously from the server. Returning earlier would
        // let tests read empty models, and 7 is the length of the strip checked in the tests
        // below.
        waitUntil("the page load") {
            fragment.binding.recyclerSign.models.orEmpty().size == 7 && fragment.binding.recycler.models.orEmpty().isNotEmpty()
        }
        return activity to fragment
    }

    /** Lays the task list out at full height so every row has a holder, and returns the row showing [pick]. */
    private fun rowView(rv: RecyclerView, id: Int, pick: (Any?) -> Boolean): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // The row is found by its position in the adapter's models. A missing row fails the
        // assertion, and a missing child view fails the !! below.
        val pos = rv.models.orEmpty().indexOfFirst(pick)
        assertTrue("row present", pos >= 0)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(id)!!
    }

    /**
     * This signs through the API rather than the UI and blocks the test thread. When the server
     * refuses, await throws a ResponseException, which the tests below catch.
     */
    private fun signToday() = runBlocking { Post<Boolean>("user/sign").await() }

    /** The page shows the server's coins, the 7-day strip with today signed, and the task rows. */
    @Test
    fun pageShowsServerCoinsSignStripAndTasks() {
        signToday()
        val (_, fragment) = openPage()
        // After signing, the balance is 310. The later tests assert their rewards against this
        // figure.
        waitUntil("the coins") { fragment.binding.coinsText.text.toString() == "310" }
        val strip = fragment.binding.recyclerSign.models.orEmpty().map { it as SignBean }
        // State 2 appears only on the first day, the one signed by signToday, and the other six
        // days remain 0.
        assertEquals(listOf(2, 0, 0, 0, 0, 0, 0), strip.map { it.state })
        assertEquals(listOf("10", "20", "30", "40", "50", "60", "100"), strip.map { it.signValue })
        val rows = fragment.binding.recycler.models.orEmpty()
        // filterIsInstance skips the grouped watch row. take(3) checks only the first three plain
        // task ids, however many follow.
        assertEquals(listOf(10001, 10002, 10003), rows.filterIsInstance<TaskConfig>().map { it.taskId }.take(3))
        // single() also asserts that there is exactly one watch group row; its children carry the
        // watch task ids, starting with 10006.
        assertEquals(listOf(10006, 10007, 10008, 10009), rows.filterIsInstance<WatchItemBean>().single().child.map { it.taskId })
    }

    /** The first signable day is signed on load, its coins added and the dialog shown; a second sign is refused. */
    @Test
    fun checkInMarksTheDayAddsItsCoinsAndASecondIsRefused() {
        val (_, fragment) = openPage()
        // No signToday here: the page signs the first signable day on its own when loaded, which
        // is what raises the dialog.
        waitUntil("the sign-in dialog") { ShadowDialog.getLatestDialog() is SignInDialog }
        assertEquals(2, (fragment.binding.recyclerSign.models!![0] as SignBean).state)
        assertEquals(310, coins())
        // The empty catch is the expected path. fail throws an AssertionError, which is not a
        // ResponseException, so an accepted second sign still fails the test.
        try {
            signToday()
            fail("a second check-in was accepted")
        } catch (e: ResponseException) {
        }
        assertEquals(310, coins())
    }

    /** The ad's reward on the double button claims the SIGN_DOUBLE scene and swaps the button. */
    @Test
    fun doubleButtonRewardAddsTheSceneCoinsAndSwapsTheButton() {
        signToday()
        // The ad is prepared before the click so the button's show request reaches it. lastReward
        // then holds the callbacks, and invoking onRewarded stands in for a finished ad.
        val ad = readyRewardAd()
        val (_, fragment) = openPage()
        waitUntil("the double button") { fragment.binding.btnCheckIn.visibility == View.VISIBLE }
        fragment.binding.btnCheckIn.performClick()
        ad.lastReward!!.onRewarded!!.invoke()
        waitUntil("the swapped button") { fragment.binding.AlreadyCheckIn.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.btnCheckIn.visibility)
        // 330 is 20 above the 310 balance seen after signing.
        assertEquals(330, coins())
    }

    /** A watch task done on the server is claimed from its row once; the server refuses a second claim. */
    @Test
    fun claimingACompletedWatchTaskAddsItsCoinsOnce() {
        signToday()
        runBlocking {
            // Five watch-finish posts for episodes 1 to 5 of ellatiaId 1 complete the watch task
            // on the server, so tapping its row claims instead of navigating.
            for (ep in 1..5) Post<Boolean>("ellatia/watch/finish") { json("ellatiaId" to 1, "whichEpisode" to ep) }.await()
        }
        val (_, fragment) = openPage()
        rowView(fragment.binding.recycler, R.id.itemWatch) { it is WatchItemBean }.performClick()
        waitUntil("the reward dialog") { ShadowDialog.getLatestDialog() is RewardCoinsDialog }
        assertEquals("10", (ShadowDialog.getLatestDialog() as RewardCoinsDialog).coins)
        // The claim adds the dialog's 10 coins to 310.
        assertEquals(320, coins())
        try {
            // 10006 is the first child of the watch group, the task just claimed through the row.
            runBlocking { Post<PointBean>("ellatia/task/finish") { json("taskId" to 10006) }.await() }
            fail("a second claim was accepted")
        } catch (e: ResponseException) {
        }
        assertEquals(320, coins())
    }

    /** The sign-in dialog's extra ad: the reward (not the close) switches it to success and claims the double scene once. */
    @Test
    fun signInDialogAdRewardClaimsTheDoubleSceneOnce() {
        openPage()
        waitUntil("the sign-in dialog") { ShadowDialog.getLatestDialog() is SignInDialog }
        val dialog = ShadowDialog.getLatestDialog() as SignInDialog
        val ad = readyRewardAd()
        dialog.findViewById<View>(R.id.btnWatchAd)!!.performClick()
        // Clicking only starts the ad. tvGet stays hidden until onRewarded runs, which shows that
        // closing the ad alone does not grant the reward.
        assertEquals(View.GONE, dialog.tvGet.visibility)
        ad.lastReward!!.onRewarded!!.invoke()
        assertEquals(View.VISIBLE, dialog.tvGet.visibility)
        // The claim is posted asynchronously, so the balance is polled rather than read once.
        waitUntil("the claim") { coins() == 330 }
        try {
            // Posting the same scene directly must be refused after the dialog has already claimed
            // it.
            runBlocking { Post<Any>("reward/get") { json("scenes" to "SIGN_DOUBLE_REEL_ROCKET") }.await() }
            fail("a second double claim was accepted")
        } catch (e: ResponseException) {
        }
    }

    /** The task reward dialog's extra ad claims the dialog's own scene and shows the extra coins. */
    @Test
    fun rewardDialogAdRewardClaimsItsSceneCoins() {
        signToday()
        val (activity, _) = openPage()
        // The dialog is built directly with 10 coins and its scene. coinsText reaches "10" only
        // after the dialog loads its extra coins, hence the wait.
        val dialog = RewardCoinsDialog(activity, "10", "TASK_COMPLETE_SHORT_PLAY_VIDEO")
        dialog.show()
        waitUntil("the extra coins") { dialog.coinsText == "10" }
        val ad = readyRewardAd()
        dialog.findViewById<View>(R.id.btnWatchAd)!!.performClick()
        ad.lastReward!!.onRewarded!!.invoke()
        assertEquals(View.VISIBLE, dialog.tvGet.visibility)
        waitUntil("the claim") { coins() == 320 }
    }

    /** With no watch task done, tapping the row opens MainActivity and switches it to the shorts tab. */
    @Test
    fun unfinishedWatchTaskOpensMainOnTheShortsTab() {
        val (activity, fragment) = openPage()
        // The subscription is made before the click so the tab event cannot be missed, and it is
        // cancelled at the end.
        val events = EventBus.subscribe()
        rowView(fragment.binding.recycler, R.id.itemWatch) { it is WatchItemBean }.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        var tab: ChangeMainTab? = null
        waitUntil("ChangeMainTab") {
            // Each poll drains every pending event and keeps the last ChangeMainTab, so unrelated
            // events in between do not end the wait.
            while (true) {
                val m = events.tryReceive().getOrNull() ?: break
                if (m.event is ChangeMainTab) tab = m.event as ChangeMainTab
            }
            tab != null
        }
        assertEquals(1, tab!!.index)
        events.cancel()
    }

    /** The new-user pop's Get plays the ad; its reward claims the new-user scene once and shows the dialog. */
    @Test
    fun newUserPopRewardClaimsTheSceneOnceAndShowsTheDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The balance is read first, and both later checks are relative to it, because the pop
        // test does not sign or open the rewards page.
        val before = coins()
        val pop = NewUserRewardPop(main, "50")
        pop.showPopupWindow()
        val ad = readyRewardAd()
        pop.findViewById<View>(R.id.btnGet)!!.performClick()
        ad.lastReward!!.onRewarded!!.invoke()
        waitUntil("the new-user dialog") { ShadowDialog.getLatestDialog() is NewUserRewardDialog }
        assertEquals("+50", (ShadowDialog.getLatestDialog() as NewUserRewardDialog).coinsView!!.text.toString())
        assertEquals(before + 50, coins())
        // A successful claim dismisses the pop. The refused claim below leaves the second pop open
        // instead.
        assertFalse(pop.isShowing)
        // A second claim (another pop, another ad) is refused: no uncaught failure, the coins stay, the pop stays open.
        val again = NewUserRewardPop(main, "50")
        again.showPopupWindow()
        val ad2 = readyRewardAd()
        again.findViewById<View>(R.id.btnGet)!!.performClick()
        ad2.lastReward!!.onRewarded!!.invoke()
        // A refusal has no state change to wait on. The loop idles the looper ten times, 100 ms
        // each with a 50 ms sleep, then checks that nothing changed.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(before + 50, coins())
        assertTrue(again.isShowing)
    }
}
