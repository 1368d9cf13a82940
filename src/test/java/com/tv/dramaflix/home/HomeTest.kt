/*
 * Robolectric tests of the home tab, run against a BackendServer that each test starts with the
 * app's preference stores and stops afterwards. Most tests go through openHome, which builds
 * MainActivity and waits for the HomeFragment's feed before anything reads it; the genre test
 * builds MainActivity itself and opens the popup directly. Assertions read the recycler's bound
 * models, started intents, shown dialogs, preferences, logs and, by reflection, the server's
 * stored tags, so each waits with waitUntil for the asynchronous work it checks.
 */
package com.tv.dramaflix.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.models
import app.feature.CheckInSignTask
import app.feature.HomeFragment
import app.home.SignInDialog
import app.home.TagPageDialog
import app.prefs.CommonConfigPrefs
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import logging.LogConfig
import com.drake.net.exception.ResponseException
import com.tv.dramaflix.R
import com.tv.dramaflix.coins
import com.tv.dramaflix.data.model.BannerBean
import com.tv.dramaflix.data.model.RecommendBean
import com.tv.dramaflix.data.model.SignBean
import com.tv.dramaflix.data.model.VideoTitleBean
import com.tv.dramaflix.startBackend
import com.tv.dramaflix.ui.MainActivity
import com.tv.dramaflix.ui.video.VideoDetailActivity
import com.tv.dramaflix.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend(TokenPrefs.tokenPrefs, UserPrefs.userPrefs, CommonConfigPrefs.commonConfigPrefs)
        // Clears the dialogs recorded by earlier tests, so getLatestDialog only sees ones this
        // test opens.
        ShadowDialog.reset()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Both waits are needed: the fragment lookup below throws if HomeFragment has no view yet, and
     * the feed fills in only after its network load, so reading the models earlier would see an
     * empty list.
     */
    private fun openHome(): Pair<MainActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the home tab") { activity.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        waitUntil("the feed") { home.binding.recycler.models.orEmpty().isNotEmpty() }
        return activity to home
    }

    /** The feed is the seed's banner, then one titled block per category; a reload does not duplicate it. */
    @Test
    fun feedShowsTheSeedBannerAndCategoryBlocks() {
        val (_, home) = openHome()
        val items = home.binding.recycler.models.orEmpty()
        assertEquals(listOf(1L), (items[0] as BannerBean).data.map { it.id })
        assertEquals(listOf("Revenge", "Romance", "Hot Picks", "Recommended"), items.filterIsInstance<VideoTitleBean>().map { it.type })
        assertEquals(listOf(1L, 2L), items.filterIsInstance<RecommendBean>().map { it.data.id })
        home.viewModel.fetchData()
        // The reload is detected by a new list instance, not by new content; the equality check
        // below then fails if the reload appended the feed again, since the list would be longer.
        waitUntil("the reload") { home.binding.recycler.models !== items }
        assertEquals(items, home.binding.recycler.models)
    }

    /** Tapping a recommended drama starts the detail screen with its id and the home page as source (for a result). */
    @Test
    fun tappingADramaStartsTheDetailScreenWithItsId() {
        val (activity, home) = openHome()
        val rv: RecyclerView = home.binding.recycler
        // Without a measure and layout pass no view holders exist; an unspecified height lets the
        // recycler lay out every item, so the holder at pos is found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        val pos = rv.models.orEmpty().indexOfFirst { it is RecommendBean }
        val drama = (rv.models!![pos] as RecommendBean).data.id
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.itemRecommend)!!.performClick()
        val launch = shadowOf(activity).nextStartedActivityForResult
        val started = launch.intent
        assertEquals(VideoDetailActivity::class.java.name, started.component!!.className)
        assertEquals(drama, started.getLongExtra("SHORT_PLAY_ID", -1))
        assertEquals("homepage", started.getStringExtra("open_Source"))
        // Back from the detail screen (no recommend pop left): its result reaches MainActivity, a free return.
        assertTrue(launch.requestCode >= 0) // a device returns no result to startActivity (request code -1)
        // Debug logging is switched on before the detail screen starts, since the last assertion
        // reads its tracking line from ShadowLog.
        LogConfig.debugEnabled = true
        // A shown count of 3 means the recommend pop is used up, so back finishes the detail
        // screen with a result instead of showing the pop.
        CommonConfigPrefs.commonConfigPrefs.edit().putInt("sp_set_hot_drama_recommend_has_show_count", 3).commit()
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, started).setup().get()
        detail.onBackPressedDispatcher.onBackPressed()
        shadowOf(activity).receiveResult(started, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        assertEquals(1, CommonConfigPrefs.commonConfigPrefs.getInt("sp_has_free_inter_ad_count", 0))
        assertTrue(ShadowLog.getLogsForTag("ShortLogTAG").any { it.msg.startsWith("track scene_reach") && it.msg.contains("not_show_new_protect") })
    }

    /** The home tab signs the first open day (the day's coins, the dialog); a second check-in is refused. */
    @Test
    fun checkInFromHomeAddsTheDayCoinsOnceAndASecondIsRefused() {
        val (_, home) = openHome()
        waitUntil("the sign-in dialog") { ShadowDialog.getLatestDialog() is SignInDialog }
        val dialog = ShadowDialog.getLatestDialog() as SignInDialog
        assertEquals(dialog.context.getString(R.string.add_coins, "10"), dialog.findViewById<android.widget.TextView>(R.id.tvCoins)!!.text.toString())
        // The seed balance of 300 plus the first day's 10 coins gives 310.
        assertEquals(310, coins())
        assertEquals(2, home.viewModel.signData.value!![0].state)
        val again = SignBean(1, 10, 1).apply { signValue = "10" }
        try {
            // The repeated check-in must fail with the network library's ResponseException;
            // reaching fail, or any other exception, ends the test in failure, so the empty catch
            // is the expected path.
            runBlocking { CheckInSignTask(again, home).execute(this) }
            fail("a second check-in was accepted")
        } catch (e: ResponseException) {
        }
        // After the refusal the bean keeps the state it was built with and the balance stays 310,
        // so nothing was signed twice.
        assertEquals(1, again.state)
        assertEquals(310, coins())
    }

    /** The genre popup lists the server's tags; Start sends the chosen ones for this user. */
    @Test
    fun genrePopupSendsTheChosenTags() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val popup = TagPageDialog(activity)
        popup.show()
        waitUntil("the tags") { popup.items.size >= 2 }
        val rv = popup.binding.recyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        for (pos in listOf(0, 1)) rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.tv_content)!!.performClick()
        val chosen = popup.items.filter { it.isSelected }.map { it.data.categoryId }
        assertEquals(2, chosen.size)
        popup.binding.tvStart.performClick()
        // Reads the server's private home field and its userTags map by reflection; the map is
        // keyed by user id, and 1000 is the seed user.
        val home = BackendServer::class.java.getDeclaredField("home").apply { isAccessible = true }.get(server)
        @Suppress("UNCHECKED_CAST")
        val userTags = home.javaClass.getDeclaredField("userTags").apply { isAccessible = true }.get(home) as Map<Long, List<Long>>
        // The tags are sent asynchronously after Start, so the test waits for the entry; both
        // lists are compared sorted because their order is not checked.
        waitUntil("the stored tags") { userTags[1000L] != null }
        assertEquals(chosen.sorted(), userTags[1000L]!!.sorted())
    }
}
