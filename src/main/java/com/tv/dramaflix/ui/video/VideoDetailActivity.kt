/*
 * Hosts the short-drama detail screen: it logs a show event, loads hot-drama recommendations on
 * the IO dispatcher inside the view model's scope, and loads the detail and reward data in network
 * scopes. Clicks, progress changes and LiveData updates all go to VideoDetailClickListener
 * instances, each told apart by an integer code. Bus events are collected in one scope that ends
 * at ON_DESTROY. Back presses run handleExit, which posts bus events and updates the recommend-pop
 * counters, then either shows the pop or finishes. The handler exists from initView until
 * onDestroy, and posts made outside that span are dropped.
 */
package com.tv.dramaflix.ui.video

import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.ui.me.LoginActivity
import app.analytics.EventCategory
import app.analytics.EventKey
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import app.coroutine2.EventBus
import app.coroutine2.LifecycleCoroutineScope
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.data.model.PlayIndexVideoEvent
import com.tv.dramaflix.data.model.PurchaseVideoSuccess
import com.tv.dramaflix.data.model.RefreshHomeRecord
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.data.model.ShowFloatPlay
import com.tv.dramaflix.ui.base.BaseActivity
import com.tv.dramaflix.ui.pop.HotDramaRecommendPop
import app.databinding.VideoDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.View
import android.view.ViewGroup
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
import app.ellatia.VideoPlayControlCollector
import app.prefs.CommonConfigPrefs
import app.prefs.UserPrefs
import app.playback.flow.UnlockDialog
import app.analytics.Analytics
import androidx.lifecycle.viewModelScope
import android.content.Intent
import com.tv.dramaflix.ui.pop.UnlockTipsPop
import app.view.DebouncedClickListener

class VideoDetailActivity : BaseActivity<VideoDetailBinding>() {
    var paused: Boolean = false
    private var playbackStopped: Boolean = false
    var handler: Handler? = null
    var currentPlayIndex = 0
    /**
     * If the extra is missing this is 0L, and that value is still sent in the show event and in
     * PlayIndexVideoEvent.
     */
    val shortPlayId: Long by lazy { intent.getLongExtra("SHORT_PLAY_ID", 0L) }
    val openVideoList: Boolean by lazy { intent.getBooleanExtra("openVideoList", false) }
    /**
     * A missing extra becomes "", so handleExit's "homepage" check fails and no ShowFloatPlay is
     * posted.
     */
    private val openSource: String by lazy { intent.getStringExtra("open_Source") ?: "" }
    val playNextIndex: Int by lazy { intent.getIntExtra("playNextIndex", 0) }
    val mode = 1
    /** Set when an episode was blocked; the next pause shows no pause ad. */
    var playFailed = false

    override fun createBinding(): VideoDetailBinding {
        return VideoDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.btnShare.visibility = View.GONE
        binding.tvShare.visibility = View.GONE
        Analytics.logEvent(
            EventCategory.DRAMA_DETAIL_SHOW,
            EventKey.SHOW to "drama_detail_page",
            EventKey.SOURCE to openSource,
            EventKey.ID to shortPlayId
        )
        // viewModelScope belongs to the view model, not to the activity, so this load is not
        // cancelled by this activity's lifecycle scope.
        viewModel.viewModelScope.launch(Dispatchers.IO) { HotDramaRecommendLoader(viewModel).load() }
        scopeNetLife { VideoDetailLoader(this@VideoDetailActivity).load(this) }
    }

    override fun initObserver() {
        viewModel.eventLive.observe(this, Observer(VideoDetailClickListener(this, 5)))
        // All six collectors below run in this scope and stop together when the activity reaches
        // ON_DESTROY.
        val scope = LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY)
        scope.launch {
            // A claim stores the purse's reward times after this event, so they are read once it is
            // done: the last claim leaves the purse closed.
            ResetCountDownCollector(emptyArray<String>()) {
                // The post is skipped while handler is null, which is the case before initView and
                // after onDestroy.
                handler?.post { if (UserPrefs.userPrefs.getInt("sp_user_qian_dai_ad_remind_count", 0) > 0) startCountDown() }
            }.collect(this)
        }
        scope.launch {
            LoginPopCollector(emptyArray<String>()) { startActivity(Intent(this@VideoDetailActivity, LoginActivity::class.java)) }.collect(this)
        }
        scope.launch {
            UnlockTipsCollector(emptyArray<String>()) { UnlockTipsPop(this@VideoDetailActivity, null).showPopupWindow() }.collect(this)
        }
        scope.launch {
            PurchaseVideoSuccessCollector(emptyArray<String>()) { PurchaseSuccessHandler(this@VideoDetailActivity)(this, it as PurchaseVideoSuccess) }.collect(this)
        }
        scope.launch {
            // The non-null assertion throws if the collector passes a null event.
            VideoPlayControlCollector(emptyArray<String>()) { PlayEventHandler(0, this@VideoDetailActivity, it!!).handle() }.collect(this)
        }
        scope.launch {
            PurchaseEventCollector(emptyArray<String>()) { _, event -> PlayEventHandler(1, this@VideoDetailActivity, event!!).handle() }.collect(this)
        }
        viewModel.resultLive.observe(this, Observer(VideoDetailClickListener(this, 6)))
        viewModel.loading.observe(this, Observer(VideoDetailClickListener(this, 4)))
    }

    override fun initView() {
        val statusBarColor = Color.parseColor("#000000")
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = statusBarColor
        // 禁止截屏和录屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Registered with enabled = true, so every back press goes to handleExit and the activity
        // never finishes on its own.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        handler = Handler(Looper.getMainLooper())
        // The result is loaded in a network scope tied to this activity, separately from the
        // detail data loaded in initData.
        scopeNetLife { RewardInfoLoader(this@VideoDetailActivity)(this) }
        binding.countDownReward.setOnClickListener(DebouncedClickListener(VideoDetailClickListener(this, 1)))
        binding.circularProgressBar.onProgressChangeListener = VideoDetailClickListener(this, 2)
        binding.btnShare.setOnClickListener(DebouncedClickListener(VideoDetailClickListener(this, 7)))
        binding.btnList.setOnClickListener(DebouncedClickListener(VideoDetailClickListener(this, 8)))
        binding.btnLikeIt.setOnClickListener(DebouncedClickListener(VideoDetailClickListener(this, 10)))
        binding.haha.visibility = View.GONE
    }

    /**
     * Resets the reward ring to zero and animates it to 100 over the configured number of seconds.
     * With the default of 5, the ring fills in 5000 ms.
     */
    fun startCountDown() {
        // Each restart returns countDownState to 0.
        countDownState = 0
        binding.ivAd.visibility = View.GONE
        binding.tvQianDaiTips.visibility = View.GONE
        binding.ivQianDaiTips.visibility = View.GONE
        binding.countDownRewardBg.visibility = View.VISIBLE
        binding.countDownReward.visibility = View.GONE
        binding.circularProgressBar.progress = 0f
        binding.circularProgressBar.setProgressWithAnimation(
            100f,
            CommonConfigPrefs.commonConfigPrefs.getInt("sp_video_detail_count_down", 5) * 1000L
        )
    }

    var countDownState = 0

    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleExit()
        }
    }

    fun handleExit() {
        // 这里关注的返回应该是刷新主页的事情
        EventBus.post(RefreshHomeRecord())
        // The float player is only asked for when this screen was opened from the homepage and
        // shortPlayInfo has already been set.
        if (openSource == "homepage") {
            shortPlayInfo?.let {
                EventBus.post(ShowFloatPlay("homepage", it))
            }
        }
        playbackStopped = true
        pausePlayer()
        // playNextIndex 大于 0 时, 通知当前播放的集数
        if (playNextIndex > 0) {
            val index = if (currentPlayIndex <= 0) {
                playNextIndex
            } else {
                currentPlayIndex
            }
            EventBus.post(PlayIndexVideoEvent(index, shortPlayId))
        }

        // 记录热门推荐弹框的展示次数和时间
        if (viewModel.showHotDramaRecommend) {
            // The count and the timestamp are stored whenever showHotDramaRecommend is true, before playList
            // is checked. The stored count therefore grows even on exits where playList is null
            // and no pop appears.
            val hasShowCount = CommonConfigPrefs.commonConfigPrefs.getInt("sp_set_hot_drama_recommend_has_show_count", 0)
            CommonConfigPrefs.commonConfigPrefs.edit().putInt("sp_set_hot_drama_recommend_has_show_count", hasShowCount + 1).apply()
            CommonConfigPrefs.commonConfigPrefs.edit()
                .putLong("sp_set_hot_drama_recommend_last_show_time", System.currentTimeMillis()).apply()
        }
        // When the pop is shown, the activity stays open and does not set a result. Code 0 on the
        // listener handles what the pop does next.
        if (viewModel.showHotDramaRecommend && viewModel.playList != null) {
            @Suppress("UNCHECKED_CAST") val playList = viewModel.playList as List<ShortPlayInfo>
            hotDramaRecommendPop = HotDramaRecommendPop(this, playList, VideoDetailClickListener(this, 0))
            hotDramaRecommendPop?.showPopupWindow()
        } else {
            // The caller gets this result code only on exits where no recommend pop appears.
            setResult(450001)
            finish()
        }
    }

    var hotDramaRecommendPop: HotDramaRecommendPop? = null

    var unlockDialog: UnlockDialog? = null

    override fun onDestroy() {
        // Passing null removes every pending callback, so a queued startCountDown cannot touch the
        // views after destroy.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // paused follows the foreground state: true after onPause, false again in onResume.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    /**
     * If no fragment is attached yet, only the flag changes.
     */
    fun pausePlayer() {
        playbackStopped = true
        shortPlayFragment?.pausePlay()
    }

    /** The window's content root, where the pause ad view goes. */
    fun contentRoot(): ViewGroup? = findViewById(android.R.id.content)

    /**
     * Read by pausePlayer, which does nothing to playback while this is null.
     */
    var shortPlayFragment: ShortPlayFragment? = null
    /**
     * handleExit reads this to build the homepage ShowFloatPlay event.
     */
    var shortPlayInfo: ShortPlayInfo? = null
    val viewModel: PlayerAdViewModel by viewModels()
    /**
     * lastIndex has no reader or writer in this class.
     */
    var lastIndex = 0
    var shortPlayBlockListener: PSSDK.ShortPlayBlockResultListener? = null
}
