/*
 * Runs one of three handlers against VideoFragment, chosen by kind: 0 handles a click on the timed
 * reward view, 1 builds the short-play pager from a list, and any other kind reacts to a progress
 * number. The click and progress branches share fragment.progressCount. Progress reaching 99 while
 * the count is 0 sets it to defaultMode, which is the state the click branch needs before it
 * offers a reward ad. For kinds 0 and other, a value of the wrong type fails at the cast.
 */
package app.ellatia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ads.AdManager
import app.analytics.EventCategory
import app.analytics.EventKey
import app.main.MainPagerAdapter
import app.prefs.UserPrefs
import app.analytics.Analytics
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.data.model.VideoPlayControlListEvent
import app.coroutine2.EventBus

class ShortsTabActions(
    val fragment: VideoFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val clickView = value as View
                Analytics.logEvent(EventCategory.SHORTS_TAB_ACTION, EventKey.ACTION to "click_timed_purse")
                if (fragment.progressCount == fragment.defaultMode) {
                    // VideoPlayControlListEvent(false) is posted before showRewardAd is called.
                    EventBus.post(VideoPlayControlListEvent(false))
                    val activity = fragment.requireActivity()
                    // The fourth argument calls onTimedRewardEarned, and the sixth calls
                    // onTimedRewardClosed with the clicked view. The fifth is null, and the other
                    // lambdas do nothing.
                    AdManager.showRewardAd(
                        activity,
                        "timed",
                        {},
                        { fragment.onTimedRewardEarned() },
                        null,
                        { fragment.onTimedRewardClosed(clickView) },
                        {}
                    )
                } else {
                    Analytics.logEvent(
                        EventCategory.TIMED_RESULT,
                        EventKey.ACTION to "not_time_rewards",
                        EventKey.SOURCE to "short_tab"
                    )
                }
            }
            1 -> {
                val shortplayInfoList = value as List<ShortPlayInfo?>?
                fragment.binding.progressBar.visibility = View.GONE
                // A null or empty list only hides the progress bar and leaves any existing adapter
                // in place.
                if (!shortplayInfoList.isNullOrEmpty()) {
                    val list = arrayListOf<ShortPlayTabFragment>()
                    shortplayInfoList.forEachIndexed { index, shortPlayInfo ->
                        shortPlayInfo?.also {
                            // Only index 0 reads the stored flag, which defaults to false; later
                            // entries get true. The index also counts null entries, so if the
                            // first item is null, no page reads the flag.
                            val hasShowFingerGuide = if (index == 0) {
                                UserPrefs.userPrefs.getBoolean("sp_user_show_watch_full_ep_guide", false)
                            } else {
                                true // 后面的视频都不要显示
                            }
                            list.add(
                                ShortPlayTabFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("shortPlayData", it)
                                        putBoolean("hasShowFingerGuide", hasShowFingerGuide)
                                    }
                                }
                            )
                        }
                    }
                    fragment.adapter = MainPagerAdapter(list, fragment.childFragmentManager, fragment.lifecycle)
                    // The limit equals the page count; for example, three non-null items give
                    // three pages and a limit of 3.
                    fragment.binding.viewPager.offscreenPageLimit = list.size
                    fragment.binding.viewPager.adapter = fragment.adapter
                }
            }
            else -> {
                val progress = value as Number
                // toFloat().toInt() truncates, so 98.9 stays below the threshold and 99.0 passes.
                // This branch fires only while progressCount is 0.
                if (progress.toFloat().toInt() >= 99 &&
                    fragment.progressCount == 0 &&
                    !fragment.isDetached
                ) {
                    fragment.progressCount = fragment.defaultMode
                    fragment.binding.ivAd.visibility = View.VISIBLE
                    fragment.binding.tvQianDaiTips.visibility = View.VISIBLE
                    fragment.binding.ivQianDaiTips.visibility = View.VISIBLE
                    // countDownRewardBg is made INVISIBLE rather than GONE, so it keeps its layout
                    // space while countDownReward animates.
                    fragment.binding.countDownRewardBg.visibility = View.INVISIBLE
                    fragment.binding.countDownReward.visibility = View.VISIBLE
                    fragment.binding.countDownReward.playAnimation()
                    // If mainHandler is null, this path schedules no hideTips. Otherwise hideTips
                    // runs 3000 ms later.
                    fragment.mainHandler?.postDelayed({
                        fragment.hideTips()
                    }, 3000)
                }
            }
        }
    }
}
