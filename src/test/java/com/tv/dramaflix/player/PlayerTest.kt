package com.tv.dramaflix.player

import android.content.Intent
import android.os.Looper
import com.tv.dramaflix.coins
import com.tv.dramaflix.layout
import app.playback.flow.EpisodeListFragment
import com.tv.dramaflix.readyRewardAd
import com.tv.dramaflix.startBackend
import com.tv.dramaflix.ui.pop.LoginNoticePop
import com.tv.dramaflix.ui.me.LoginActivity
import com.tv.dramaflix.data.model.VideoPlayControlEvent
import com.tv.dramaflix.R
import app.coroutine2.EventBus
import app.rewards.SwitchLambda
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.shortplay.detail.DetailAdapter
import com.tv.dramaflix.data.model.PurchaseVideoEvent
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.TextView
import app.me.listeners.pointRecordPageRequest
import kotlinx.coroutines.Dispatchers
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad.AdContextHolder
import app.config.ConfigApplier
import app.main.loadRemoteConfig
import app.ellatia.ShortPlayTabFragment
import app.ellatia.VideoFragment
import app.home.RewardCoinsDialog
import app.playback.flow.UnlockDialog
import app.prefs.CommonConfigPrefs
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import app.prefs.VideoConfigPrefs
import app.prefs.VideoDataPrefs
import com.bytedance.sdk.shortplay.core.NetClient
import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.Post
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.ui.MainActivity
import com.tv.dramaflix.ui.rewards.RewardsActivity
import com.tv.dramaflix.ui.video.VideoDetailActivity
import com.tv.dramaflix.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import server.BackendServer
import java.io.File
import java.time.Duration
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The drama detail screen and the Shorts tab against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend(TokenPrefs.tokenPrefs, UserPrefs.userPrefs, CommonConfigPrefs.commonConfigPrefs,
                VideoConfigPrefs.videoConfigPrefs, VideoDataPrefs.videoDataPrefs)
        NetClient.host = NetConfig.host
        AdContextHolder.loaders.clear()
        ShadowDialog.reset()
        // Every stream the player server hands out is a one-minute video that prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    @After
    fun tearDown() = server.stop()

    private fun info(id: Long): ShortPlayInfo = runBlocking { Get<ShortPlayInfo>("ellatia/info") { param("ellatiaId", id) }.await() }

    private fun watch(id: Long, ep: Int) = runBlocking {
        Post<Boolean>("ellatia/watch") { param("ellatiaId", id); param("whichEpisode", ep) }.await()
    }

    private fun detail(vararg extras: Pair<String, Any>): ActivityController<VideoDetailActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java)
        for ((k, v) in extras) when (v) {
            is Long -> intent.putExtra(k, v)
            is Int -> intent.putExtra(k, v)
            is Boolean -> intent.putExtra(k, v)
            else -> intent.putExtra(k, v.toString())
        }
        return Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup()
    }

    /** The drama opens on the user's current episode, the engine plays it and the watch report reaches the server. */
    @Test
    fun openingADramaPlaysItsCurrentEpisodeAndReportsTheWatch() {
        watch(1, 2)
        watch(2, 1) // drama 2 is now the front of the watch history
        val activity = detail("SHORT_PLAY_ID" to 1L, "open_Source" to "homepage").get()
        waitUntil("episode 2 playing") { activity.currentPlayIndex == 2 }
        assertEquals(2, activity.shortPlayInfo!!.current)
        waitUntil("the watch report") {
            runBlocking { Get<List<ShortPlayInfo>>("ellatia/watch/history").await() }.first().id == 1L
        }
    }

    /**
     * The episode's player tells playing from paused, a tap pauses and resumes it,
     * a stopped page plays again, and a paused holder bound to another episode lets its old video go.
     */
    @Test
    fun theEpisodesPlayerTellsPlayingFromPaused() {
        val activity = detail("SHORT_PLAY_ID" to 1L).get()
        fun adapter() = activity.findViewById<ViewPager2>(R.id.pssdk_vp2)?.adapter as DetailAdapter?
        waitUntil("playback") { adapter()?.selectedHolder?.player?.isPlaying() == true }
        val adapter = adapter()!!
        val holder = adapter.selectedHolder!!
        assertFalse(holder.player.isPaused())
        holder.itemView.performClick()
        waitUntil("the tap's pause") { holder.player.isPaused() && !holder.player.isPlaying() }
        holder.itemView.performClick()
        waitUntil("the tap's resume") { holder.player.isPlaying() }
        activity.shortPlayFragment!!.stopPlay()
        activity.shortPlayFragment!!.startPlay()
        waitUntil("playing after a stop") { holder.player.isPlaying() }
        holder.itemView.performClick()
        waitUntil("paused again") { holder.player.isPaused() }
        adapter.onBindViewHolder(holder, adapter.items.size - 1)
        assertTrue(holder.player.engine!!.isReleased())
    }

    /** With auto-unlock on and coins enough, the first locked episode unlocks for its price and plays. */
    @Test
    fun autoUnlockSpendsThePriceAndPlaysTheLockedEpisode() {
        UserPrefs.setAutoUnlockShortPlay(true)
        // Drama 1 has 3 free episodes; asking for the one after episode 3 lands on locked episode 4.
        val activity = detail("SHORT_PLAY_ID" to 1L, "playNextIndex" to 3).get()
        waitUntil("the unlock") { activity.shortPlayInfo?.freeEpisodes == 4 }
        assertEquals(300 - 20, coins())
        assertEquals(4, info(1).freeEpisodes)
        waitUntil("episode 4 playing") { activity.currentPlayIndex == 4 }
    }

    /** Short of coins the unlock dialog shows, and its coins button sends the user to the rewards page. */
    @Test
    fun withoutEnoughCoinsTheDialogShowsAndItsButtonOpensRewards() {
        val dialog = unlockDialog(500)
        assertEquals(4, dialog.episodeIndex)
        dialog.binding.tvUnlockNow.performClick()
        val next = shadowOf(dialog.activity).nextStartedActivity
        assertEquals(RewardsActivity::class.java.name, next.component!!.className)
        assertEquals("unlock", next.getStringExtra("from"))
        waitUntil("the dialog closed") { !dialog.isShowing }
        assertEquals(300, coins())
        assertEquals(3, info(1).freeEpisodes)
    }

    /** Closing the dialog short of coins, with ad unlocks left, offers the unlock tips. */
    @Test
    fun closingTheDialogShortOfCoinsShowsTheUnlockTips() {
        val dialog = unlockDialog(500)
        dialog.binding.ivClose.performClick()
        val windowManager = Shadow.extract<ShadowWindowManagerImpl>(dialog.context.windowManager)
        // A popup's views are a namespace of their own: findViewById stops at them.
        fun View.holds(id: Int): Boolean = this.id == id || this is ViewGroup && (0 until childCount).any { getChildAt(it).holds(id) }
        waitUntil("the unlock tips") { windowManager.views.any { it.holds(R.id.btnGet) } }
    }

    /** The one price the stand-in's config gives the app is the one the dialog shows and an unlock takes. */
    @Test
    fun anUnlockTakesThePriceTheDialogShows() {
        server.stop()
        val seed = File.createTempFile("seed", ".json")
        seed.writeText(File("stubs/server/seed.json").readText().replace("\"unlockCostCoins\": 20", "\"unlockCostCoins\": 30"))
        System.setProperty("backend.seed", seed.path)
        server = startBackend(VideoConfigPrefs.videoConfigPrefs)
        System.clearProperty("backend.seed")
        NetClient.host = NetConfig.host
        runBlocking { ConfigApplier.getConfig(this); loadRemoteConfig() }
        val dialog = unlockDialog(null)
        assertEquals("Unlock now (30 coins)", dialog.binding.tvUnlockNow.text.toString())
        dialog.binding.tvUnlockNow.performClick()
        waitUntil("the unlock") { !dialog.isShowing }
        assertEquals(300 - 30, coins())
        assertEquals(4, info(1).freeEpisodes)
        // The stored balance the next dialog reads follows.
        waitUntil("the balance refreshed") { UserPrefs.getUserCoins() == 300 - 30 }
    }

    /** The unlock dialog of drama 1's first locked episode (auto-unlock off), at [cost] coins an episode unless null. */
    private fun unlockDialog(cost: Int?): UnlockDialog = lockedDetail(cost).get().unlockDialog!!

    /** Drama 1's detail screen showing the unlock dialog of its first locked episode. */
    private fun lockedDetail(cost: Int?): ActivityController<VideoDetailActivity> {
        UserPrefs.setAutoUnlockShortPlay(false)
        if (cost != null) VideoConfigPrefs.videoConfigPrefs.edit().putInt("sp_video_config_un_lock_cost_coins", cost).commit()
        val controller = detail("SHORT_PLAY_ID" to 1L, "playNextIndex" to 3)
        waitUntil("the unlock dialog") { controller.get().unlockDialog?.isShowing == true }
        return controller
    }

    /**
     * The dialog's ad button plays the rewarded ad, and its reward unlocks the episode by ad (unlock type 1).
     * The episode the ad unlocks while it covers the screen plays once the ad closes, also from the episode list's dialog.
     */
    @Test
    fun anAdUnlockWhileTheScreenIsPausedPlaysOnceTheAdCloses() {
        val ad = readyRewardAd()
        val controller = lockedDetail(500)
        val activity = controller.get()
        val first = activity.unlockDialog!!
        first.binding.ivClose.performClick()
        EventBus.post(PurchaseVideoEvent(4)) // the episode list's tap on locked episode 4
        waitUntil("the list's unlock dialog") { activity.unlockDialog !== first && activity.unlockDialog!!.isShowing }
        activity.unlockDialog!!.binding.tvWatchVideoForFree.performClick()
        controller.pause()
        ad.lastReward!!.onRewarded!!.invoke()
        waitUntil("the ad unlock") { activity.shortPlayInfo?.freeEpisodes == 4 }
        assertEquals(4, info(1).freeEpisodes)
        assertEquals(1, info(1).currentADUnlockCount)
        assertEquals(300, coins())
        ad.lastDisplay!!.onClose?.invoke()
        controller.resume()
        waitUntil("episode 4 playing") { activity.currentPlayIndex == 4 }
    }

    /** The episode list shows a lock, not the number, on a locked episode that is not playing. */
    @Test
    fun theEpisodeListShowsTheLockOnLockedEpisodes() {
        val controller = detail("SHORT_PLAY_ID" to 1L)
        val activity = controller.get()
        waitUntil("the drama info") { activity.shortPlayInfo != null }
        activity.binding.btnList.performClick()
        waitUntil("the episode list") { activity.supportFragmentManager.findFragmentByTag("list")?.view != null }
        val list = activity.supportFragmentManager.findFragmentByTag("list")!!.childFragmentManager.fragments
            .filterIsInstance<EpisodeListFragment>().first().binding.recycler
        layout(list)
        fun cell(episode: Int) = list.findViewHolderForAdapterPosition(episode - 1)!!.itemView
        assertEquals(View.VISIBLE, cell(2).findViewById<View>(R.id.tvIndex)!!.visibility)
        assertEquals(View.GONE, cell(4).findViewById<View>(R.id.tvIndex)!!.visibility)
        assertEquals(View.VISIBLE, cell(4).findViewById<View>(R.id.ivLock)!!.visibility)
        controller.pause().stop().destroy() // the sheet's event filters end with it
    }

    /** Once the drama's ad unlocks are used the server refuses another, and the screen keeps the count it answers. */
    @Test
    fun anAdUnlockPastTheDramasLimitIsRefused() {
        val activity = detail("SHORT_PLAY_ID" to 1L).get()
        waitUntil("the drama info") { activity.shortPlayInfo != null }
        for (ep in 4..6) {
            activity.viewModel.requestAd(1, ep, 1L)
            waitUntil("ad unlock $ep") { info(1).freeEpisodes == ep }
        }
        activity.viewModel.requestAd(1, 7, 1L)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "short play info error" }
        assertEquals(6, info(1).freeEpisodes)
        assertEquals(3, activity.shortPlayInfo!!.currentADUnlockCount)
    }

    /** The like button adds the drama to the user's collect list, and a second tap takes it out. */
    @Test
    fun likeButtonTogglesTheDramaInTheCollectList() {
        // The seed's user has collected drama 2 only.
        val activity = detail("SHORT_PLAY_ID" to 1L).get()
        waitUntil("the drama info") { activity.shortPlayInfo != null }
        assertFalse(activity.binding.btnLikeIt.isSelected)
        activity.binding.btnLikeIt.performClick()
        waitUntil("liked") { activity.binding.btnLikeIt.isSelected }
        assertEquals(1, info(1).collect)
        assertEquals(setOf(1L, 2L), runBlocking { Get<List<ShortPlayInfo>>("ellatia/collect/list").await() }.map { it.id }.toSet())
        Thread.sleep(1100) // the button ignores taps within a second
        activity.binding.btnLikeIt.performClick()
        waitUntil("unliked") { !activity.binding.btnLikeIt.isSelected }
        assertEquals(0, info(1).collect)
        assertEquals(listOf(2L), runBlocking { Get<List<ShortPlayInfo>>("ellatia/collect/list").await() }.map { it.id })
    }

    /** Once the countdown fills the purse, tapping it plays the timed ad and the claim adds the scene's coins. */
    @Test
    fun claimingAFullPurseAddsTheScenesCoins() {
        CommonConfigPrefs.commonConfigPrefs.edit().putInt("sp_video_detail_count_down", 0).commit()
        val ad = readyRewardAd()
        val activity = detail("SHORT_PLAY_ID" to 1L).get()
        waitUntil("the full purse") { activity.countDownState == activity.mode }
        // The next countdown takes a minute on the looper's clock (not run to its end at each idle).
        CommonConfigPrefs.commonConfigPrefs.edit().putInt("sp_video_detail_count_down", 60).commit()
        ShadowChoreographer.setPaused(true)
        activity.binding.countDownReward.performClick()
        ad.lastReward!!.onRewarded!!.invoke()
        waitUntil("the coins dialog") { ShadowDialog.getLatestDialog() is RewardCoinsDialog }
        assertEquals(300 + 10, coins())
        assertEquals(4, UserPrefs.userPrefs.getInt("sp_user_qian_dai_ad_remind_count", -1))
        // The claim starts the countdown again: a tap right after it is refused.
        waitUntil("the countdown restarted") { activity.countDownState == 0 }
        Thread.sleep(1100) // the purse ignores taps within a second
        activity.binding.countDownReward.performClick()
        assertEquals(1, ad.shown)
        // The dialog offers the extra coins of its scene, and its ad claims them.
        val dialog = ShadowDialog.getLatestDialog() as RewardCoinsDialog
        waitUntil("the extra coins") { dialog.coinsText == "20" }
        assertEquals(activity.getString(R.string.extra_coins, "20"), dialog.findViewById<TextView>(R.id.tvRewardCoins)!!.text.toString())
        val extraAd = readyRewardAd()
        dialog.findViewById<View>(R.id.btnWatchAd)!!.performClick()
        extraAd.lastReward!!.onRewarded!!.invoke()
        waitUntil("the extra claim") { dialog.rewardGiven }
        assertEquals(300 + 10 + 20, coins())
        val history = runBlocking(Dispatchers.IO) { pointRecordPageRequest("ellatia/user/point/record", null) { param("page", 1) } }
        assertEquals(listOf(20, 10), history.list.take(2).map { it.changeValue })
    }

    /** The purse's last claim closes it, and no countdown brings it back. */
    @Test
    fun thePursesLastClaimLeavesItClosed() {
        runBlocking { repeat(4) { Post<Any>("reward/get") { SwitchLambda.countDownRewardPost.configurePost(this) }.await() } }
        CommonConfigPrefs.commonConfigPrefs.edit().putInt("sp_video_detail_count_down", 0).commit()
        val ad = readyRewardAd()
        val activity = detail("SHORT_PLAY_ID" to 1L).get()
        waitUntil("the full purse") { activity.countDownState == activity.mode }
        activity.binding.countDownReward.performClick()
        ad.lastReward!!.onRewarded!!.invoke()
        waitUntil("the coins dialog") { ShadowDialog.getLatestDialog() is RewardCoinsDialog }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(0, UserPrefs.userPrefs.getInt("sp_user_qian_dai_ad_remind_count", -1))
        assertEquals(View.GONE, activity.binding.countDownReward.visibility)
    }

    /** At the end of episode 2 the next episode plays, and the pager holds each episode once. */
    @Test
    fun theEndOfAnEpisodePlaysTheNextWithNoEpisodeTwiceInThePager() {
        watch(1, 2)
        val activity = detail("SHORT_PLAY_ID" to 1L).get()
        waitUntil("episode 2 playing") { activity.currentPlayIndex == 2 }
        waitUntil("episode 3 playing") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            activity.currentPlayIndex == 3
        }
        val episodes = (activity.findViewById<ViewPager2>(R.id.pssdk_vp2)!!.adapter as DetailAdapter).items.map { it.index }
        assertEquals(episodes.distinct(), episodes)
    }

    /** A drama the server does not know shows the server's message and leaves the screen open. */
    @Test
    fun anUnknownDramaShowsTheErrorAndKeepsTheScreen() {
        val activity = detail("SHORT_PLAY_ID" to 99L).get()
        waitUntil("the error shown") { ShadowToast.getTextOfLatestToast() == "drama not found" }
        assertFalse(activity.isFinishing)
    }

    /** A closed screen's collectors take no more events, so the bus still delivers after many posts. */
    @Test
    fun eventsStillArriveAfterAClosedScreensCollectors() {
        detail("SHORT_PLAY_ID" to 1L).destroy()
        repeat(70) { EventBus.post(Any()) }
        val events = EventBus.subscribe()
        EventBus.post("after")
        assertEquals("after", events.tryReceive().getOrNull()?.event)
        events.cancel()
    }

    /** Back shows the recommend pop while under its count; at the count the screen finishes with 450001. */
    @Test
    fun backShowsTheRecommendPopWithinItsLimitElseFinishesWith450001() {
        val first = detail("SHORT_PLAY_ID" to 1L).get()
        waitUntil("the recommend list") { first.viewModel.playList != null && first.viewModel.showHotDramaRecommend }
        first.onBackPressedDispatcher.onBackPressed()
        assertTrue(first.hotDramaRecommendPop!!.isShowing)
        assertFalse(first.isFinishing)
        assertEquals(1, CommonConfigPrefs.commonConfigPrefs.getInt("sp_set_hot_drama_recommend_has_show_count", 0))

        CommonConfigPrefs.commonConfigPrefs.edit().putInt("sp_set_hot_drama_recommend_has_show_count", 3).commit()
        val second = detail("SHORT_PLAY_ID" to 2L).get()
        waitUntil("the recommend list") { second.viewModel.playList != null }
        assertFalse(second.viewModel.showHotDramaRecommend)
        second.onBackPressedDispatcher.onBackPressed()
        assertTrue(second.isFinishing)
        assertEquals(450001, shadowOf(second).resultCode)
    }

    /** Over the detail screen the login notice pauses playback after 1 s, and its button opens login. */
    @Test
    fun loginNoticePausesAfterASecondAndItsButtonOpensLogin() {
        val activity = detail("SHORT_PLAY_ID" to 1L).get()
        val events = EventBus.subscribe()
        val pop = LoginNoticePop(activity)
        pop.showPopupWindow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(generateSequence { events.tryReceive().getOrNull() }.any { (it.event as? VideoPlayControlEvent)?.play == false })
        events.cancel()
        pop.findViewById<View>(R.id.btnLogin)!!.performClick()
        var started: Intent? = null
        waitUntil("the login screen") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
        assertFalse(pop.isShowing)
    }

    /** The Shorts tab on its own (MainActivity's other tabs would add their own coins, e.g. the check-in). */
    private fun shortsTab(): VideoFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = VideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitUntil("the Shorts tab's pages") { tab.adapter != null }
        return tab
    }

    /** The tab pages the recommended dramas, one page per drama, in the server's order. */
    @Test
    fun shortsTabShowsOnePagePerRecommendedDrama() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewPager.currentItem = 1
        var found: VideoFragment? = null
        waitUntil("the Shorts tab") {
            found = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().firstOrNull()
            found?.adapter != null
        }
        val tab = found!!
        val pages = tab.adapter!!.items.map { it as ShortPlayTabFragment }
        val recommended = runBlocking { Get<List<ShortPlayInfo>>("ellatia/recomment").await() }
        assertEquals(recommended.map { it.id }, pages.map { it.arguments!!.getParcelable<ShortPlayInfo>("shortPlayData")!!.id })
        assertEquals(2, tab.binding.viewPager.adapter!!.itemCount)
    }

    /** Watch full opens the detail screen on that page's drama with its episode list. */
    @Test
    fun watchFullOpensTheDetailScreenWithTheList() {
        val tab = shortsTab()
        val page = tab.adapter!!.items[0] as ShortPlayTabFragment
        waitUntil("the first page") { page.isAdded && page.view != null }
        page.binding.btnWatchAll.performClick()
        val next = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, next.component!!.className)
        assertEquals(page.shortPlayInfo!!.id, next.getLongExtra("SHORT_PLAY_ID", 0))
        assertTrue(next.getBooleanExtra("openVideoList", false))
    }

    /** The end of a page's episode opens the detail screen to go on from it. */
    @Test
    fun theEndOfAnEpisodeOnTheTabOpensTheDetailScreen() {
        val tab = shortsTab()
        val page = tab.adapter!!.items[0] as ShortPlayTabFragment
        waitUntil("the first page") { page.isAdded && page.view != null }
        val episode = page.shortPlayInfo!!.current
        var next: Intent? = null
        waitUntil("the detail screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            shadowOf(tab.requireActivity()).nextStartedActivity?.also { next = it } != null
        }
        assertEquals(VideoDetailActivity::class.java.name, next!!.component!!.className)
        assertEquals(page.shortPlayInfo!!.id, next!!.getLongExtra("SHORT_PLAY_ID", 0))
        assertEquals(episode, next!!.getIntExtra("playNextIndex", 0))
    }

    /** A claim from the tab's full purse adds the scene's coins. */
    @Test
    fun purseClaimOnTheTabAddsTheScenesCoins() {
        // The extra scene's times are used up, so the dialog's ad claims nothing.
        runBlocking { repeat(5) { Post<Any>("reward/get") { json("scenes" to "REEL_ROCKET_DETAIL_COUNT_DOWN_REWARD_EXTRA") }.await() } }
        CommonConfigPrefs.commonConfigPrefs.edit().putInt("sp_video_detail_count_down", 0).commit()
        val ad = readyRewardAd()
        val tab = shortsTab()
        waitUntil("the full purse") { tab.progressCount == tab.defaultMode }
        tab.binding.countDownReward.performClick()
        ad.lastReward!!.onRewarded!!.invoke()
        ad.lastDisplay!!.onClose!!.invoke()
        waitUntil("the coins dialog") { ShadowDialog.getLatestDialog() is RewardCoinsDialog }
        assertEquals(300 + 100 + 10, coins())
        val dialog = ShadowDialog.getLatestDialog() as RewardCoinsDialog
        waitUntil("the extra coins") { dialog.coinsText == "20" }
        val extraAd = readyRewardAd()
        dialog.findViewById<View>(R.id.btnWatchAd)!!.performClick()
        extraAd.lastReward!!.onRewarded!!.invoke()
        Thread.sleep(1500) // the refused claim only prints its error
        assertFalse(dialog.rewardGiven)
        assertEquals(300 + 100 + 10, coins())
    }
}
