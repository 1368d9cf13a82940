/*
 * Makes one screen change for VideoDetailActivity when run, chosen by a type fixed at
 * construction, so callers post instances to the activity's handler. The types show or hide the
 * reward countdown views, pause playback or dismiss the unlock dialog; any unlisted type shows the
 * not-available view.
 */
package app.ellatia

import android.view.View
import androidx.core.view.isVisible
import com.tv.dramaflix.ui.video.VideoDetailActivity

class VideoDetailRunnable(private val activity: VideoDetailActivity, private val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Marks the reward as ready, which lets VideoDetailClickListener type 1 show the
                // reward ad.
                activity.countDownState = activity.mode
                val binding =activity.binding
                binding.ivAd.visibility = View.VISIBLE
                binding.tvQianDaiTips.visibility = View.VISIBLE
                binding.ivQianDaiTips.visibility = View.VISIBLE

                binding.countDownRewardBg.visibility = View.INVISIBLE
                binding.countDownReward.visibility = View.VISIBLE
                binding.countDownReward.playAnimation()
                // Type 2 hides the tips 3000 ms later and leaves the ad icon and animation
                // visible.
                activity.handler?.postDelayed(
                    VideoDetailRunnable(activity, 2),
                    3000
                )
            }

            1 -> {
                val binding =activity.binding

                binding.countDownRewardBg.visibility = View.INVISIBLE
                binding.countDownReward.visibility = View.GONE
                binding.circularProgressBar.visibility = View.GONE
                binding.ivAd.visibility = View.GONE
                binding.tvQianDaiTips.visibility = View.GONE
                binding.ivQianDaiTips.visibility = View.GONE
            }

            2 -> {
                val binding =activity.binding
                binding.tvQianDaiTips.visibility = View.GONE
                binding.ivQianDaiTips.visibility = View.GONE
            }

            3 -> {
                activity.pausePlayer()
            }

            4 -> {
                activity.unlockDialog?.dismiss()
            }
            5 -> {
                activity.pausePlayer()
            }

            else -> {
                val binding =activity.binding
                // An empty click listener makes the view take the clicks, so they don't reach the
                // views underneath.
                binding.notAvailableView.setOnClickListener { }
                binding.notAvailableView.isVisible = true
            }
        }
    }
}
