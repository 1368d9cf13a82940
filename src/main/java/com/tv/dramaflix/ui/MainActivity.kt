/*
 * Hosts the app's four tab pages in a ViewPager2 tied to a TabLayout, where pages change only
 * through tab taps or change-tab events. After setup it listens for events that switch the tab or
 * close the activity and starts the remote config load. When started with an invitation code in
 * its intent, it passes that code to loadInvite and hands each result to DispatchLambda together
 * with the share type and drama id.
 */
package com.tv.dramaflix.ui

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.feature.HomeFragment
import app.main.MainPagerAdapter
import app.ellatia.VideoFragment
import app.rewards.RewardsFragment
import app.main.MeViewModel
import app.me.listeners.MeFragment
import app.main.collectChangeTab
import app.main.collectFinishActivity
import app.main.loadRemoteConfig
import app.main.loadInvite
import app.coroutine.DispatchLambda
import app.log.Logger
import kotlin.jvm.internal.Ref
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.base.BaseAdActivity
import kotlinx.coroutines.launch

/** The main screen: the four tabs (home, shorts, rewards, me) in a ViewPager2. */
class MainActivity : BaseAdActivity<ViewBinding>() {

    /** While true, showing the home tab does not start the check-in flow. */
    var refreshSuspended = false

    val meViewModel: MeViewModel by viewModels()

    lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private val tabLayouts = intArrayOf(R.layout.tab_home, R.layout.tab_video, R.layout.tab_rewards, R.layout.tab_me)

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_main, null)
        return ViewBinding { root }
    }

    override fun initView() {
        viewPager = binding.root.findViewById<ViewPager2>(R.id.viewPager)!!
        tabLayout = binding.root.findViewById<TabLayout>(R.id.tabLayout)!!
        viewPager.isUserInputEnabled = false
        // A limit equal to the page count keeps every page alive once created, so going back to a
        // tab keeps its state.
        viewPager.offscreenPageLimit = tabLayouts.size
        // The fragment order must match tabLayouts, because the mediator picks each tab's custom
        // view by the same position.
        viewPager.adapter = MainPagerAdapter(arrayListOf(HomeFragment(), VideoFragment(), RewardsFragment(), MeFragment()), this)
        // The two false flags turn off rebuilding tabs on adapter changes and smooth scrolling, so
        // a tap jumps straight to its page.
        TabLayoutMediator(tabLayout, viewPager, false, false) { tab, position ->
            tab.customView = layoutInflater.inflate(tabLayouts[position], null)
        }.attach()
    }

    override fun initObserver() {
        lifecycleScope.launch {
            // Each collector runs in its own lifecycleScope coroutine, so neither waits on the
            // other and both stop when the activity is destroyed.
            collectChangeTab(arrayOf()) { viewPager.currentItem = it.index }
        }
        lifecycleScope.launch {
            collectFinishActivity(arrayOf()) { finish() }
        }
    }

    override fun initData() {
        lifecycleScope.launch { loadRemoteConfig() }
        // An invite link (the splash screen's pending extras): its reward, then its dialog.
        val code = intent.getStringExtra("invitationCode")
        if (!code.isNullOrEmpty()) {
            val shareType = intent.getStringExtra("shareType") ?: ""
            // A missing or non-numeric ellatiaId becomes 0: for example "42" gives 42 and "12a"
            // gives 0.
            val ellatiaId = Ref.LongRef().apply { element = intent.getStringExtra("ellatiaId")?.toLongOrNull() ?: 0L }
            lifecycleScope.launch {
                // Any exception from loadInvite or the dispatch is only logged, so a failing
                // invite does not bring down the main screen.
                try {
                    loadInvite(code) { DispatchLambda(shareType, this@MainActivity, ellatiaId, 4)(it) }
                } catch (e: Exception) {
                    Logger.log("invite failed: $e")
                }
            }
        }
    }
}
