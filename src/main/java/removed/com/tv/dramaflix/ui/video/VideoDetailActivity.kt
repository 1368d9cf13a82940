// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 3-5 ----
import analytics.EventCategory
import analytics.EventKey
import ads.AdClickListener
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 9-9 ----
import android.provider.MediaStore
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 17-18 ----
import com.drake.channel.ChannelScope
import com.drake.channel.sendEvent
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 27-28 ----
import event.CommonEventHandler
import app.me.listeners.ExtraDelegateConfig
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 31-34 ----
import launcher.CoroutineLauncher
import observer.ShowEpisodeRunnable
import app.ellatia.CheckRecommendOfferCollector
import ellatia.EventCollector
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 49-51 ----
import recommend.RecommendHelper
import report.track
import scope.ViewModelScopeLauncher
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 53-55 ----
import app.view.LazyValue
import util.gone
import util.visible
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 58-58 ----
    private var paused: Boolean = false
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 60-67 ----
    private var handler: Handler? = null
    private val contentObserver = ShowEpisodeRunnable(this)
    private var currentPlayIndex = 0
    val shortPlayId: Long by LazyValue(ExtraDelegateConfig("SHORT_PLAY_ID", 0L, 5))
    private val openVideoList: Boolean by LazyValue(ExtraDelegateConfig(null, false, 7))
    private val openSource: String by LazyValue(ExtraDelegateConfig("open_Source", "", 6))
    val playNextIndex: Int by LazyValue(ExtraDelegateConfig(null, 0, 8))
    private val mode = 1
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 74-77 ----
        CommonConfigPrefs.sp //init
        binding.btnShare.gone()
        binding.tvShare.gone()
        track(
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 83-85 ----
        ViewModelScopeLauncher.launch(viewModel, Dispatchers.IO, HotDramaRecommendLoader(viewModel, null))
        DramaFlixApp.currentShortPlayId = shortPlayId
        CoroutineLauncher.launch(this, VideoDetailLoader(this, null))
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 92-112 ----
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = ResetCountDownCollector(emptyArray<String>(), EventCollector(this, null, 0), null)
        )
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = LoginPopCollector(emptyArray<String>(), EventCollector(this, null, 1), null)
        )
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = CheckRecommendOfferCollector(emptyArray<String>(), CommonEventHandler(1, null), null)
        )
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = UnlockTipsCollector(emptyArray<String>(), EventCollector(this, null, 2), null)
        )
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = PurchaseVideoSuccessCollector(emptyArray<String>(), PurchaseSuccessHandler(this, null), null)
        )
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = VideoPlayControlCollector2(emptyArray<String>(), PlayEventHandler(this, null, 0), null)
        )
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = PurchaseEventCollector(emptyArray<String>(), PlayEventHandler(this, null, 1), null)
        )
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 114-114 ----
        viewModel.loadingLive.observe(this, Observer(VideoDetailClickListener(this, 4)))
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 126-126 ----
        CoroutineLauncher.launch(this, RewardInfoLoader(this, null))
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 132-133 ----
        binding.haha.gone()
        binding.haha.setOnClickListener(AdClickListener(3))
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 136-136 ----
    private fun startCountDown() {
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 139-143 ----
        binding.ivAd.gone()
        binding.tvQianDaiTips.gone()
        binding.ivQianDaiTips.gone()
        binding.countDownRewardBg.visible()
        binding.countDownReward.gone()
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 151-151 ----
            CommonConfigPrefs.sp.getInt("sp_video_detail_count_down", 5) * 1000L
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 155-155 ----
    private var countDownState = 0
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 169-169 ----
        sendEvent(RefreshHomeRecord())
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 174-174 ----
                sendEvent(ShowFloatPlay("homepage", it))
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 189-189 ----
            sendEvent(PlayIndexVideoEvent(index2, shortPlayId))
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 197-199 ----
            val hasShowCount = CommonConfigPrefs.sp.getInt("sp_set_hot_drama_recommend_has_show_count", 0)
            CommonConfigPrefs.sp.edit().putInt("sp_set_hot_drama_recommend_has_show_count", hasShowCount + 1).apply()
            CommonConfigPrefs.sp.edit()
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 205-205 ----
            val playList = viewModel.playList!!
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 207-207 ----
            hotDramaRecommendPop?.show()
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 214-214 ----
    private var hotDramaRecommendPop: HotDramaRecommendPop? = null
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 216-216 ----
    private var recommendHelper: RecommendHelper? = null
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 236-247 ----
    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so image changes are observed only while
        // the activity is visible. Passing true also covers URIs beneath the images collection.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
    }

    override fun onStop() {
        super.onStop()
        contentResolver.unregisterContentObserver(contentObserver)
    }

// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 254-255 ----
    private var shortPlayFragment: ShortPlayFragment? = null
    private var shortPlayInfo: ShortPlayInfo? = null
// ---- src/main/java/com/tv/dramaflix/ui/video/VideoDetailActivity.kt, first commit lines 257-258 ----
    private var lastIndex = 0
    private var shortPlayBlockListener: PSSDK.ShortPlayBlockResultListener? = null
