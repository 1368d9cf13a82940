/*
 * Robolectric tests of the ad manager, with MAX SDK events simulated by calling the app's show
 * listeners directly. The tests cover placement registration from the stored ad-id config, the
 * reward callbacks, the loading dialog's timeout or late load, the interstitial interval, the
 * protected returns from a drama detail, which activity the ad holder keeps, and the report for a
 * native show with no ad. Each test starts from the state that setUp resets. The outcome is read
 * from the scene_reach tracking lines in ShadowLog and from the stored prefs. Time only moves when
 * the main looper's clock is advanced.
 */
package app.ads

import adapi.AdUnit
import adconfig.AdFormat
import adconfig.AdPlacement
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.ad.AdContextHolder
import app.ad.loader.AdLoader
import app.ad.loader.ChainLoadCallback
import app.ad.loader.LoadScene
import app.ads.listener.RewardShowAdListener
import app.ads.listener.ShowAdListener
import app.prefs.AdConfigPrefs
import app.prefs.CommonConfigPrefs
import callback.CallbackWrapper
import chain.AdLoadChain
import com.seldevio.ads.max.MaxShortInterstitialAd
import com.seldevio.ads.max.MaxShortRewardAd
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.ReadyRewardAd
import com.tv.dramaflix.ui.base.BaseAdActivity
import logging.LogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Bare BaseAdActivity with an empty View as its binding and no-op init hooks, so only the base
     * class's ad handling runs: registration in AdContextHolder and handling of activity results.
     */
    class TestAdActivity : BaseAdActivity<ViewBinding>() {
        override fun createBinding(): ViewBinding {
            val root = View(this)
            return ViewBinding { root }
        }
        override fun initView() {}
        override fun initObserver() {}
        override fun initData() {}
    }

    /**
     * Messages logged under ShortLogTAG that start with "track scene_reach"; they only reach
     * ShadowLog because setUp enables debug logging, and tests read them as the record of why a
     * show happened or was refused.
     */
    private fun sceneReaches(): List<String> =
        ShadowLog.getLogsForTag("ShortLogTAG").map { it.msg }.filter { it.startsWith("track scene_reach") }

    /**
     * Moves the main looper's virtual clock forward, running every delayed post that falls due in
     * that span; no real time passes.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The prefs, the loader map and the held activity are shared singletons, so each test starts
     * them empty; clearing ShadowLog keeps earlier tests' scene_reach lines out of sceneReaches.
     */
    @Before
    fun setUp() {
        CommonConfigPrefs.commonConfigPrefs.edit().clear().commit()
        AdConfigPrefs.adConfigPrefs.edit().clear().commit()
        AdContextHolder.loaders.clear()
        AdContextHolder.activity = null
        LogConfig.debugEnabled = true
        ShadowLog.clear()
    }

    /** The placements are registered from the stored config; an empty native list gets the default unit. */
    @Test
    fun registersPoolsFromTheAdIdConfig() {
        // Reward ids are listed with priority 2 before priority 1, and no native list is given,
        // which the assertions below rely on.
        CommonConfigPrefs.commonConfigPrefs.edit().putString(
            "sp_ad_config_version",
            """{"maxRewardIdList":[{"priority":2,"id":"r2"},{"priority":1,"id":"r1"}],
               "maxInterstitialIdList":[{"priority":3,"id":"i3"}],
               "maxOpenIdList":[{"priority":2,"id":"o2"}],
               "maxOpenSessionIdList":[{"priority":1,"id":"s1"}],
               "version":"v7"}"""
        ).commit()

        AdManager.initAdConfig()

        val pools = AdContextHolder.loaders
        // Keys are compared as an ordered list, so the registration order itself is asserted.
        assertEquals(listOf("int_ad", "reward_ad", "splash_session_ad", "splash_start_ad", "native_ad"), pools.keys.toList())
        val reward = pools.getValue("reward_ad").config
        assertEquals(AdFormat.REWARD, reward.adType)
        assertEquals(2, reward.cacheSize)
        // Units keep the config's order (r2 then r1), and each unit name carries its priority,
        // e.g. priority 2 becomes int_max_2; the cache size of 2 matches the two reward ids.
        assertEquals(listOf("int_max_2" to "r2", "int_max_1" to "r1"), reward.adUnits.map { it.name to it.unitId })
        assertEquals("appopen_start_max_2", pools.getValue("splash_start_ad").config.adUnits.single().name)
        assertEquals("appopen_session_max_1", pools.getValue("splash_session_ad").config.adUnits.single().name)
        // The config has no native list, so the single registered native unit is the built-in
        // default.
        val native = pools.getValue("native_ad").config.adUnits.single()
        assertEquals("native_max_1" to "220eeaf5c4cfbf5b", native.name to native.unitId)
    }

    /** The caller's reward lambda (third callback) runs once on the SDK reward, its close lambda on hide. */
    @Test
    fun rewardRunsTheRewardCallbackOnceAndCloseOnHide() {
        // The ready ad goes straight into the reward pool, so showRewardAd finds it without any
        // load.
        val ready = ReadyRewardAd(AdUnit("int_max_1", 1, "r1"))
        AdContextHolder.loaders["reward_ad"] = AdLoader(AdPlacement("reward_ad", AdFormat.REWARD, 1, emptyList())).apply {
            adCachePool.add(ready)
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var rewarded = 0
        var clicked = 0
        var closed = 0

        // Callbacks are positional: after the scene come an unused first lambda, then reward,
        // click and close.
        AdManager.showRewardAd(activity, "task_watch_ad", {}, { rewarded++ }, { clicked++ }, { closed++ })
        assertEquals(1, ready.shown)

        // The SDK reports on the MAX ad the app shows, through the app's listener.
        val maxAd = MaxShortRewardAd(AdUnit("int_max_1", 1, "r1"))
        ready.fullscreenDisplayCallbacks.forEach { maxAd.addFullscreenDisplayCallback(it) }
        val listener = RewardShowAdListener(maxAd, ready.lastReward)
        listener.onAdDisplayed(TestMaxAd("r1"))
        listener.onUserRewarded(TestMaxAd("r1"), TestMaxReward())
        assertEquals(1, rewarded)
        // Reward alone does not close; close waits for hide.
        assertEquals(0, closed)
        listener.onAdHidden(TestMaxAd("r1"))
        // Hide does not run the reward callback a second time, and no click was reported.
        assertEquals(1, rewarded)
        assertEquals(0, clicked)
        assertEquals(1, closed)
    }

    /** With nothing ready the loading dialog waits 15 s, then ends with the failure toast. */
    @Test
    fun loadingDialogTimesOutToTheFailureToast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // setUp left the loader map empty, so nothing is ready and the loading dialog opens
        // instead.
        AdManager.showRewardAd(activity, "task_watch_ad", null, { }, null, null)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // A single report, made when the show is refused for lack of a ready ad.
        assertTrue(sceneReaches().single().contains("not_show_not_ready"))

        // Sixteen virtual seconds pass the 15-second wait, so the dialog closes and the failure
        // toast appears.
        idle(16)

        assertFalse(dialog.isShowing)
        assertEquals(DramaFlixApp.instance.getString(R.string.reward_loading_failed), ShadowToast.getTextOfLatestToast())
    }

    /** An ad that loads while the dialog waits (after its first ticks) is shown. */
    @Test
    fun loadArrivingInTimeIsShown() {
        // An empty reward pool, so the show has to wait for a load.
        val pool = AdLoader(AdPlacement("reward_ad", AdFormat.REWARD, 1, emptyList()))
        AdContextHolder.loaders["reward_ad"] = pool
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var rewarded = 0
        AdManager.showRewardAd(activity, "task_watch_ad", null, { rewarded++ }, null, null)
        val dialog = ShadowDialog.getLatestDialog()
        // Six seconds is still inside the 15-second wait, so the dialog stays up.
        idle(6)
        assertTrue(dialog.isShowing)

        val ready = ReadyRewardAd(AdUnit("int_max_1", 1, "r1"))
        // Reports a finished load as the load chain would: first the loaded ad, then a successful
        // result.
        val step = ChainLoadCallback(LoadScene(pool, "task_watch_ad"), AdLoadChain(ready, "task_watch_ad", null))
        step.onLoaded(ready)
        step.onResult("", true)

        // As soon as the load is reported, the waiting dialog closes and the new ad is shown once.
        assertFalse(dialog.isShowing)
        assertEquals(1, ready.shown)
        // Fires the reward callback that the ad captured at show time.
        ready.lastReward?.onRewarded?.invoke()
        assertEquals(1, rewarded)
        // Running well past the 15-second limit gives no failure toast, so the pending timeout no
        // longer acts once the ad has shown.
        idle(20)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    /** Inside the all-scenes interval an interstitial is refused; a shown interstitial stores the time. */
    @Test
    fun interstitialIntervalAndShowTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The last interstitial is set 10 s back, which falls inside the all-scenes interval.
        CommonConfigPrefs.commonConfigPrefs.edit()
            .putLong("app_inter_ad_show_time_all_scenes", System.currentTimeMillis() - 10_000L).commit()

        assertFalse(AdManager.showInterstitial(activity, "drama_recommend"))
        assertTrue(sceneReaches().single().contains("not_show_all_scene"))

        // Clearing the prefs removes the stored time, so a nonzero value afterwards can only come
        // from the display and hide below.
        CommonConfigPrefs.commonConfigPrefs.edit().clear().commit()
        val ad = MaxShortInterstitialAd(AdUnit("int_max_3", 3, "i3"))
        ad.addFullscreenDisplayCallback(FullscreenCallbacks(null, null, null, CallbackWrapper(null, 2), 0))
        val listener = ShowAdListener(ad, 1)
        listener.onAdDisplayed(TestMaxAd("i3"))
        listener.onAdHidden(TestMaxAd("i3"))
        assertNotEquals(0L, CommonConfigPrefs.commonConfigPrefs.getLong("app_inter_ad_show_time_all_scenes", 0L))
    }

    /** The first three returns from a drama detail are protected; the fourth asks for an interstitial. */
    @Test
    fun detailBackFreeCountProtectsTheFirstReturns() {
        val controller = Robolectric.buildActivity(TestAdActivity::class.java).setup()
        val shadow = shadowOf(controller.get())
        // Each of the three results is counted into sp_has_free_inter_ad_count and reported as
        // not_show_new_protect for drama_detail_back.
        repeat(3) { shadow.callOnActivityResult(0, 450001, Intent()) }
        assertEquals(3, CommonConfigPrefs.commonConfigPrefs.getInt("sp_has_free_inter_ad_count", 0))
        assertEquals(3, sceneReaches().count { it.contains("not_show_new_protect") && it.contains("drama_detail_back") })

        // The fourth result leaves the count at 3, and its report is not_show_not_ready, so the
        // show went past the protection and stopped only for lack of an ad.
        shadow.callOnActivityResult(0, 450001, Intent())
        assertEquals(3, CommonConfigPrefs.commonConfigPrefs.getInt("sp_has_free_inter_ad_count", 0))
        assertTrue(sceneReaches().last().contains("not_show_not_ready"))
    }

    /**
     * An older ad activity's destroy leaves the newer one in the holder for later ad shows,
     * and the activity the user goes back to takes the holder again once the newer one is gone.
     */
    @Test
    fun destroyingAnOlderAdActivityKeepsTheNewerOne() {
        // Two activities are set up; destroying the older one must leave the newer one in the
        // holder.
        val first = Robolectric.buildActivity(TestAdActivity::class.java).setup()
        val second = Robolectric.buildActivity(TestAdActivity::class.java).setup()
        first.pause().stop().destroy()
        assertSame(second.get(), AdContextHolder.activity)

        val third = Robolectric.buildActivity(TestAdActivity::class.java).setup()
        // Second is paused as if covered, third is destroyed, and second's resume takes the holder
        // back.
        second.pause()
        third.pause().stop().destroy()
        second.resume()
        assertSame(second.get(), AdContextHolder.activity)
    }

    /** A native show with no ready ad reports not_show_not_ready. */
    @Test
    fun nativeShowWithoutReadyAdReportsNotReady() {
        // With cleared prefs the native pool is registered with its default unit, but nothing is
        // loaded.
        AdManager.initAdConfig()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)

        AdManager.showNativeAd(container, "drama_tag_page")

        // Nothing is added to the container when no ad is ready.
        assertEquals(0, container.childCount)
        val report = sceneReaches().single()
        // The report names the Native ad type, the refusal reason and the scene.
        assertTrue(report.contains("\"ad_type\":\"Native\""))
        assertTrue(report.contains("not_show_not_ready"))
        assertTrue(report.contains("drama_tag_page"))
    }
}
