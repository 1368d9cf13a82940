package app.ellatia

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.analytics.Analytics
import app.base.BaseViewBindingFragment
import app.coroutine2.EventBus
import app.coroutine2.LifecycleCoroutineScope
import app.databinding.FragmentVideoBinding
import app.feature.CoroutineLauncher
import app.main.MainPagerAdapter
import app.main.MeViewModel
import app.prefs.CommonConfigPrefs
import app.prefs.UserPrefs
import app.analytics.EventCategory
import app.analytics.EventKey
import app.view.DebouncedClickListener
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PurchaseVideoEvent
import com.tv.dramaflix.ui.video.VideoDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 描述：短剧视频 列表
 */
class VideoFragment : BaseViewBindingFragment<FragmentVideoBinding>(R.layout.fragment_video) {
    companion object {
        const val STATE_IDLE = 0
    }

    private val defaultMode = 1
    private val videoViewModel: PlayerAdViewModel by viewModels()
    private var adHelper: MainPagerAdapter? = null
    private val detailViewModel: MeViewModel by activityViewModels()
    private var progressCount: Int = 0
    private var mainHandler: Handler? = null

    override fun bindView(view: View): FragmentVideoBinding = FragmentVideoBinding.bind(view)

    override fun initHandlerAndTrack() {

        mainHandler = Handler(Looper.getMainLooper())

        Analytics.logEvent(EventCategory.SHORTS_TAB_SHOW, pairs = arrayOf(
            EventKey.SHOW to "shorts_tab",
            EventKey.SOURCE to "icon",
        ))
    }

    /**
     * Cancels every pending callback and message on this handler before the view goes away;
     * initHandlerAndTrack creates a new one next time.
     */
    override fun onDestroyView() {
        // 清除所有可能的延迟任务
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A missing key reads as 0, so the countdown starts only when the stored count is
        // positive; otherwise every reward view is hidden.
        val qianDaiCount = UserPrefs.getInt("sp_user_qian_dai_ad_remind_count", 0)
        if (qianDaiCount > 0) {
            showCountDown()
        } else {
            hideRewardViews()
        }
    }

    override fun observeViewModel() {
        // Any progress emission hides the reward views; the player ad counts as active only while
        // the first page is current.
        videoViewModel.progressLive.observe(this@VideoFragment) {
            hideRewardViews()
            videoViewModel.isPlayerAdActive = binding.viewPager.currentItem == 0
        }

        // Runs until the fragment's ON_DESTROY. Because no event names are passed, every String
        // payload on the bus restarts the countdown.
        LifecycleCoroutineScope(this@VideoFragment, Lifecycle.Event.ON_DESTROY).launch {
            ResetCountDownCollector { _, _ ->
                showCountDown()
            }.run { collect() }
        }
    }

    private fun hideRewardViews() {
        binding.apply {
            countDownRewardBg.isInvisible = true
            countDownReward.visibility = View.GONE
            circularProgressBar.visibility = View.GONE
            ivAd.visibility = View.GONE
            tvQianDaiTips.visibility = View.GONE
            ivQianDaiTips.visibility = View.GONE
        }
    }

    override fun startCollectingData() {
        LifecycleCoroutineScope(this@VideoFragment, Lifecycle.Event.ON_DESTROY).launch {
            PurchaseEventCollector { _, videoInfo ->
                if (videoInfo is PurchaseVideoEvent) {
                    // Payment types other than 2, 6 and 3 are ignored.
                    if (videoInfo.coinInfo.payType == 2 || videoInfo.coinInfo.payType == 6) {
                        //激励视频解锁
                        videoViewModel.adStatus = 1
                        videoViewModel.shortPlayInfo = videoInfo.shortPlayInfo
                        videoViewModel.coinInfo = videoInfo.coinInfo
                        // postValue delivers the episode to observers on the main thread.
                        videoViewModel.autoShowAd.postValue(videoInfo.coinInfo.episode)
                    } else if (videoInfo.coinInfo.payType == 3) {
                        //app充值的
                        videoViewModel.switchCount = 0
                        videoViewModel.playList = null
                        videoViewModel.shortPlayInfo?.setFreeEpisodes(videoInfo.coinInfo.freeEpisodesIndex)
                        videoViewModel.lastIndex = videoInfo.coinInfo.episode
                        // Opens the detail screen with the play info whose free episodes were just
                        // updated.
                        VideoDetailActivity.runAction(requireActivity(), videoViewModel.shortPlayInfo, videoViewModel.position)
                    }
                }
            }.run { collect() }
        }
    }

    override fun setupListeners() {
        // 获取视频数据
        videoViewModel.getPlaylistData()

        detailViewModel.getRewardInfoMore()

        // Empty events are ignored, and nothing happens while adHelper is null.
        CoroutineLauncher.observeEvents(this@VideoFragment) { event ->
            if (event.isNotEmpty()) {
                adHelper?.refreshAdCount()
            }
        }


        // Every click resets playerAdClickCount. The reward views are hidden only on page 1,
        // before the reward ad is requested; other pages only reset the count.
        binding.countDownReward.setOnClickListener(DebouncedClickListener {
            videoViewModel.playerAdClickCount = 0
            when (binding.viewPager.currentItem) {
                0 -> {
                    videoViewModel.isPlayerAdActive = true
                }

                1 -> {
                    // 触发奖励广告
                    videoViewModel.isPlayerAdActive = false
                    // 隐藏奖励视图
                    hideRewardViews()
                    adHelper?.showRewardAd()
                }

            }
        })
    }

    /**
     * Each collect call opens its own subscription. Only String payloads pass, and an empty
     * targetEvents accepts every event name.
     */
    class ResetCountDownCollector(
        private val targetEvents: Array<String> = emptyArray(),
        private val onCountDownCollected: suspend (CoroutineScope, String) -> Unit,
    ) {
        /**
         * 收集广告事件的流程
         */
        suspend fun CoroutineScope.collect() {
            // Loops until the channel closes or the calling coroutine is cancelled.
            for (event in EventBus.channel.openSubscription()) {
                val payload = event.payload
                if (payload is String) {
                    if (targetEvents.isEmpty() || targetEvents.contains(event.event)) {
                        onCountDownCollected(this, payload)
                    }
                }
            }
        }

    }


    /**
     * 显示倒计时
     */
    private fun showCountDown() {
        // Leaves the views untouched once the fragment is detached.
        if (this@VideoFragment.isDetached) {
            return
        }
        binding.apply {
            circularProgressBar.isVisible = true
            tvQianDaiTips.visibility = View.GONE
            ivQianDaiTips.visibility = View.GONE

            ivAd.isVisible = false
            countDownReward.visibility = View.GONE
            countDownRewardBg.isInvisible = false

            // Restarts the listener call count for this countdown run only.
            this@VideoFragment.progressCount = 0  // 重置计数
            circularProgressBar.progress = 0f //重置进度

            // Assigning the listener replaces any earlier one, so repeated calls never stack
            // listeners. The reward ad is requested when progress reaches 100.
            circularProgressBar.onProgressChangeListener = { current ->
                this@VideoFragment.progressCount += 1
                if (current >= 100) {
                    adHelper?.showRewardAd()
                }
            }

            // The duration is the configured seconds times 1000. For example, the default 5
            // animates from 0 to 100 over 5000 ms.
            circularProgressBar.setProgressWithAnimation(
                100f,
                CommonConfigPrefs.getInt("sp_video_detail_count_down", 5) * 1000L
            )
        }
    }
}
