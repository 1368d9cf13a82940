// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 8-8 ----
import androidx.fragment.app.activityViewModels
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 13-13 ----
import app.coroutine2.EventBus
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 16-16 ----
import app.feature.CoroutineLauncher
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 18-18 ----
import app.main.MeViewModel
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 21-22 ----
import app.tracking.EventCategory
import app.tracking.EventKey
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 24-24 ----
import com.mikhaellopez.circularprogressbar.CircularProgressBar
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 26-28 ----
import com.tv.dramaflix.data.model.PurchaseVideoEvent
import com.tv.dramaflix.ui.video.VideoDetailActivity
import kotlinx.coroutines.CoroutineScope
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 39-44 ----
    private val defaultMode = 1
    private val videoViewModel: PlayerAdViewModel by viewModels()
    private var adHelper: MainPagerAdapter? = null
    private val detailViewModel: MeViewModel by activityViewModels()
    private var progressCount: Int = 0
    private var mainHandler: Handler? = null
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 46-46 ----
    override fun bindView(view: View): FragmentVideoBinding = FragmentVideoBinding.bind(view)
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 48-48 ----
    override fun initHandlerAndTrack() {
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 52-52 ----
        Analytics.track(EventCategory.SHORTS_TAB_SHOW, pairs = arrayOf(
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 55-55 ----
        ))
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 60-60 ----
     * initHandlerAndTrack creates a new one next time.
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 74-74 ----
        val qianDaiCount = UserPrefs.getInt("sp_user_qian_dai_ad_remind_count", 0)
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 82-85 ----
    override fun observeViewModel() {
        // Any progress emission hides the reward views; the player ad counts as active only while
        // the first page is current.
        videoViewModel.progressLive.observe(this@VideoFragment) {
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 87-95 ----
            videoViewModel.isPlayerAdActive = binding.viewPager.currentItem == 0
        }

        // Runs until the fragment's ON_DESTROY. Because no event names are passed, every String
        // payload on the bus restarts the countdown.
        LifecycleCoroutineScope(this@VideoFragment, Lifecycle.Event.ON_DESTROY).launch {
            ResetCountDownCollector { _, _ ->
                showCountDown()
            }.run { collect() }
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 99-99 ----
    private fun hideRewardViews() {
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 110-134 ----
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
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 137-137 ----
    override fun setupListeners() {
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 139-139 ----
        videoViewModel.getPlaylistData()
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 141-147 ----
        detailViewModel.getRewardInfoMore()

        // Empty events are ignored, and nothing happens while adHelper is null.
        CoroutineLauncher.observeEvents(this@VideoFragment) { event ->
            if (event.isNotEmpty()) {
                adHelper?.refreshAdCount()
            }
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 150-157 ----

        // Every click resets playerAdClickCount. The reward views are hidden only on page 1,
        // before the reward ad is requested; other pages only reset the count.
        binding.countDownReward.setOnClickListener(DebouncedClickListener {
            videoViewModel.playerAdClickCount = 0
            when (binding.viewPager.currentItem) {
                0 -> {
                    videoViewModel.isPlayerAdActive = true
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 160-165 ----
                1 -> {
                    // 触发奖励广告
                    videoViewModel.isPlayerAdActive = false
                    // 隐藏奖励视图
                    hideRewardViews()
                    adHelper?.showRewardAd()
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 169-196 ----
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

// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 201-201 ----
    private fun showCountDown() {
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 215-215 ----
            // Restarts the listener call count for this countdown run only.
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 220-226 ----
            // listeners. The reward ad is requested when progress reaches 100.
            circularProgressBar.onProgressChangeListener = { current ->
                this@VideoFragment.progressCount += 1
                if (current >= 100) {
                    adHelper?.showRewardAd()
                }
            }
// ---- src/main/java/app/ellatia/VideoFragment.kt, first commit lines 232-232 ----
                CommonConfigPrefs.getInt("sp_video_detail_count_down", 5) * 1000L
