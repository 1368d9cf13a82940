package com.tv.dramaflix.ui.video

import app.analytics.EventCategory
import app.analytics.EventKey
import ads.AdClickListener
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.drake.channel.ChannelScope
import com.drake.channel.sendEvent
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.data.model.PlayIndexVideoEvent
import com.tv.dramaflix.data.model.RefreshHomeRecord
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.data.model.ShowFloatPlay
import com.tv.dramaflix.ui.base.BaseActivity
import com.tv.dramaflix.ui.pop.HotDramaRecommendPop
import app.databinding.VideoDetailBinding
import event.CommonEventHandler
import app.me.listeners.ExtraDelegateConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import observer.ShowEpisodeRunnable
import app.ellatia.CheckRecommendOfferCollector
import ellatia.EventCollector
import app.ellatia.HotDramaRecommendLoader
import app.ellatia.LoginPopCollector
import app.ellatia.PlayEventHandler
import app.ellatia.PlayerAdViewModel
import app.ellatia.PurchaseEventCollector
import app.ellatia.PurchaseSuccessHandler
import app.ellatia.PurchaseVideoSuccessCollector
import app.ellatia.ResetCountDownCollector
import app.ellatia.RewardInfoLoader
import app.ellatia.UnlockTipsCollector
import app.ellatia.VideoDetailClickListener
import app.ellatia.VideoDetailLoader
import app.ellatia.VideoPlayControlCollector2
import app.prefs.CommonConfigPrefs
import recommend.RecommendHelper
import report.track
import scope.ViewModelScopeLauncher
import app.view.DebouncedClickListener
import app.view.LazyValue
import util.gone
import util.visible

class VideoDetailActivity : BaseActivity<VideoDetailBinding>() {
    private var paused: Boolean = false
    private var playbackStopped: Boolean = false
    private var handler: Handler? = null
    private val contentObserver = ShowEpisodeRunnable(this)
    private var currentPlayIndex = 0
    val shortPlayId: Long by LazyValue(ExtraDelegateConfig("SHORT_PLAY_ID", 0L, 5))
    private val openVideoList: Boolean by LazyValue(ExtraDelegateConfig(null, false, 7))
    private val openSource: String by LazyValue(ExtraDelegateConfig("open_Source", "", 6))
    val playNextIndex: Int by LazyValue(ExtraDelegateConfig(null, 0, 8))
    private val mode = 1

    override fun createBinding(): VideoDetailBinding {
        return VideoDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        CommonConfigPrefs.sp //init
        binding.btnShare.gone()
        binding.tvShare.gone()
        track(
            EventCategory.DRAMA_DETAIL_SHOW,
            EventKey.SHOW to "drama_detail_page",
            EventKey.SOURCE to openSource,
            EventKey.ID to shortPlayId
        )
        ViewModelScopeLauncher.launch(viewModel, Dispatchers.IO, HotDramaRecommendLoader(viewModel, null))
        DramaFlixApp.currentShortPlayId = shortPlayId
        CoroutineLauncher.launch(this, VideoDetailLoader(this, null))
    }

    override fun initObserver() {
        viewModel.eventLive.observe(this, Observer(VideoDetailClickListener(this, 5)))
        // Each ChannelScope is cancelled at ON_DESTROY, so these collectors stop together with the
        // activity.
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
        viewModel.resultLive.observe(this, Observer(VideoDetailClickListener(this, 6)))
        viewModel.loadingLive.observe(this, Observer(VideoDetailClickListener(this, 4)))
    }

    override fun initView() {
        val statusBarColor = Color.parseColor("#000000")
        // The window needs this flag for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = statusBarColor
        // 禁止截屏和录屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        handler = Handler(Looper.getMainLooper())
        CoroutineLauncher.launch(this, RewardInfoLoader(this, null))
        binding.countDownReward.setOnClickListener(DebouncedClickListener(VideoDetailClickListener(this, 1)))
        binding.circularProgressBar.onProgressChangeListener = VideoDetailClickListener(this, 2)
        binding.btnShare.setOnClickListener(DebouncedClickListener(VideoDetailClickListener(this, 7)))
        binding.btnList.setOnClickListener(DebouncedClickListener(VideoDetailClickListener(this, 8)))
        binding.btnLikeIt.setOnClickListener(DebouncedClickListener(VideoDetailClickListener(this, 10)))
        binding.haha.gone()
        binding.haha.setOnClickListener(AdClickListener(3))
    }

    private fun startCountDown() {
        // Every new countdown starts again from state 0.
        countDownState = 0
        binding.ivAd.gone()
        binding.tvQianDaiTips.gone()
        binding.ivQianDaiTips.gone()
        binding.countDownRewardBg.visible()
        binding.countDownReward.gone()
        // Progress is reset first so each countdown animates from empty rather than from where the
        // last one stopped.
        binding.circularProgressBar.progress = 0f
        // The duration is stored in seconds and converted to milliseconds. The default of 5 gives
        // a 5000 ms animation from 0 to 100.
        binding.circularProgressBar.setProgressWithAnimation(
            100f,
            CommonConfigPrefs.sp.getInt("sp_video_detail_count_down", 5) * 1000L
        )
    }

    private var countDownState = 0

    /**
     * Enabled from creation, so the back action always goes through handleExit instead of the
     * default finish.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleExit()
        }
    }

    fun handleExit() {
        // 这里关注的返回应该是刷新主页的事情
        sendEvent(RefreshHomeRecord())
        // ShowFloatPlay is sent only when the screen was opened from "homepage" and shortPlayInfo
        // is non-null.
        if (openSource == "homepage") {
            shortPlayInfo?.let {
                sendEvent(ShowFloatPlay("homepage", it))
            }
        }
        playbackStopped = true
        pausePlayer()
        // playNextIndex 大于 0 时, 通知当前播放的集数
        if (playNextIndex > 0) {
            // A currentPlayIndex of zero or less means no episode was recorded, so the requested
            // index is reported instead. For example, with playNextIndex 3 and currentPlayIndex 0
            // it sends 3, and with currentPlayIndex 5 it sends 5.
            val index2 = if (currentPlayIndex <= 0) {
                playNextIndex
            } else {
                currentPlayIndex
            }
            sendEvent(PlayIndexVideoEvent(index2, shortPlayId))
        }

        // 记录热门推荐弹框的展示次数和时间
        if (viewModel.isSwitching) {
            // The count and the timestamp are stored whenever isSwitching is true, before playList
            // is checked. The stored count therefore grows even on exits where playList is null
            // and no pop appears.
            val hasShowCount = CommonConfigPrefs.sp.getInt("sp_set_hot_drama_recommend_has_show_count", 0)
            CommonConfigPrefs.sp.edit().putInt("sp_set_hot_drama_recommend_has_show_count", hasShowCount + 1).apply()
            CommonConfigPrefs.sp.edit()
                .putLong("sp_set_hot_drama_recommend_last_show_time", System.currentTimeMillis()).apply()
        }
        // When the recommendation pop is shown, the activity is not finished and no result is set.
        // Only the else branch calls setResult and finish.
        if (viewModel.isSwitching && viewModel.playList != null) {
            val playList = viewModel.playList!!
            hotDramaRecommendPop = HotDramaRecommendPop(this, playList, VideoDetailClickListener(this, 0))
            hotDramaRecommendPop?.show()
        } else {
            setResult(450001)
            finish()
        }
    }

    private var hotDramaRecommendPop: HotDramaRecommendPop? = null

    private var recommendHelper: RecommendHelper? = null

    override fun onDestroy() {
        // A null token removes every pending callback and message, so nothing posted runs after
        // destroy.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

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

    fun pausePlayer() {
        // Any caller that pauses through here also marks playback as stopped, not only handleExit.
        playbackStopped = true
        shortPlayFragment?.pausePlay()
    }

    private var shortPlayFragment: ShortPlayFragment? = null
    private var shortPlayInfo: ShortPlayInfo? = null
    val viewModel: PlayerAdViewModel by viewModels()
    private var lastIndex = 0
    private var shortPlayBlockListener: PSSDK.ShortPlayBlockResultListener? = null
}
