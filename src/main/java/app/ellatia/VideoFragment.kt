package app.ellatia

import com.drake.net.utils.scopeNetLife
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.analytics.Analytics
import app.base.BaseViewBindingFragment
import app.coroutine2.LifecycleCoroutineScope
import app.databinding.FragmentVideoBinding
import app.main.MainPagerAdapter
import app.prefs.CommonConfigPrefs
import app.prefs.UserPrefs
import app.analytics.EventCategory
import app.analytics.EventKey
import app.view.DebouncedClickListener
import com.tv.dramaflix.R
import kotlinx.coroutines.launch

/**
 * 描述：短剧视频 列表
 */
class VideoFragment : BaseViewBindingFragment<FragmentVideoBinding>(R.layout.fragment_video) {
    companion object {
        const val STATE_IDLE = 0
    }

    val defaultMode = 1
    val viewModel: PlayerAdViewModel by viewModels()
    var adapter: MainPagerAdapter? = null
    var progressCount: Int = 0
    var mainHandler: Handler? = null
    /** Set when the timed reward ad has paid out; the claim runs when the ad closes. */
    private var timedRewardEarned = false

    override fun createBinding(view: View): FragmentVideoBinding = FragmentVideoBinding.bind(view)

    override fun initView() {

        mainHandler = Handler(Looper.getMainLooper())

        Analytics.logEvent(EventCategory.SHORTS_TAB_SHOW,
            EventKey.SHOW to "shorts_tab",
            EventKey.SOURCE to "icon",
        )
    }

    /**
     * Cancels every pending callback and message on this handler before the view goes away;
     * initView creates a new one next time.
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
        val qianDaiCount = UserPrefs.userPrefs.getInt("sp_user_qian_dai_ad_remind_count", 0)
        if (qianDaiCount > 0) {
            showCountDown()
        } else {
            hideRewardViews()
        }
    }

    override fun initObserver() {
        // The recommended list builds one page per drama.
        viewModel.recommendListLive.observe(viewLifecycleOwner, Observer(ShortsTabActions(this, 1)))

        // Runs until the fragment's ON_DESTROY: a reset restarts the countdown, and no rewards
        // left hides the purse.
        LifecycleCoroutineScope(this@VideoFragment, Lifecycle.Event.ON_DESTROY).launch {
            ResetCountDownCollector(emptyArray()) {
                showCountDown()
            }.collect(this)
        }
        LifecycleCoroutineScope(this@VideoFragment, Lifecycle.Event.ON_DESTROY).launch {
            CloseQianDaiRewardCollector(emptyArray()) {
                hideRewardViews()
            }.collect(this)
        }
    }

    fun hideRewardViews() {
        binding.apply {
            countDownRewardBg.isInvisible = true
            countDownReward.visibility = View.GONE
            circularProgressBar.visibility = View.GONE
            ivAd.visibility = View.GONE
            tvQianDaiTips.visibility = View.GONE
            ivQianDaiTips.visibility = View.GONE
        }
    }

    /** Hides the purse's two tips (3 s after it is ready). */
    fun hideTips() {
        binding.tvQianDaiTips.visibility = View.GONE
        binding.ivQianDaiTips.visibility = View.GONE
    }

    override fun initData() {
        // 获取视频数据
        scopeNetLife { RecommendCacheSaver(viewModel).save(this) }

        scopeNetLife { ShortsTabRewardInfoLoader(this@VideoFragment).load(this) }
    }

    override fun initListener() {
        binding.countDownReward.setOnClickListener(DebouncedClickListener(ShortsTabActions(this, 0)))
    }

    /** The timed reward ad paid out. */
    fun onTimedRewardEarned() {
        timedRewardEarned = true
    }

    /** The timed reward ad closed: claims the reward once it was earned. */
    fun onTimedRewardClosed(view: View) {
        if (!timedRewardEarned) return
        timedRewardEarned = false
        hideRewardViews()
        scopeNetLife { RewardDialogLoader(view, this@VideoFragment).load(this) }
    }

    /**
     * 显示倒计时
     */
    fun showCountDown() {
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

            // Restarts the ready state for this countdown run only.
            this@VideoFragment.progressCount = 0  // 重置计数
            circularProgressBar.progress = 0f //重置进度

            // Assigning the listener replaces any earlier one, so repeated calls never stack
            // listeners. Progress of 99 or more makes the purse ready.
            circularProgressBar.onProgressChangeListener = ShortsTabActions(this@VideoFragment, 2)

            // The duration is the configured seconds times 1000. For example, the default 5
            // animates from 0 to 100 over 5000 ms.
            circularProgressBar.setProgressWithAnimation(
                100f,
                CommonConfigPrefs.commonConfigPrefs.getInt("sp_video_detail_count_down", 5) * 1000L
            )
        }
    }
}
