/*
 * The action value picks what this splash action does. Action 0 retries loading, but only while
 * the network is available. Actions 1 and 2 call goNext with false and true. Any other value opens
 * MainActivity with the queued params and finishes the splash.
 */
package app.config

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.os.bundleOf
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.MainActivity
import com.tv.dramaflix.ui.splash.SplashActivity
import util.NetworkUtils

/**
 * Splash 页面动作 Lambda，按 action 分发：重试、跳转等。
 */
class SplashNavigationAction(
    private val activity: SplashActivity,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                // 点击 "retry"
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    // Posting to the main looper lets the toast show even if invoke runs off the
                    // main thread.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show()
                    }
                    // With no network, nothing restarts and the error popup stays open for another
                    // retry.
                    return
                }

                // 重新恢复远程请求流程
                activity.countDownTimer?.start()
                // The timer restarts first, the popup closes, and then loading and preloading run
                // again.
                activity.networkErrorPop?.dismiss()
                activity.loadData()
                PreloadHelper.preload()
            }

            1 -> {
                activity.goNext(false)
            }

            2 -> {
                activity.goNext(true)
            }

            else -> {
                // 跳转 MainActivity，携带待传参数
                val intent = Intent(activity, MainActivity::class.java)
                // Each queued pair becomes a Bundle extra; for example [("code", 5)] gives the
                // extra "code" = 5. bundleOf throws for a value type a Bundle cannot hold.
                val arr = activity.pendingParams.toTypedArray()
                // An empty queue skips putExtras, so MainActivity starts with no extras.
                if (arr.isNotEmpty()) {
                    intent.putExtras(bundleOf(*arr))
                }
                activity.startActivity(intent)
                // Finishing removes the splash, so pressing back from MainActivity does not return
                // to it.
                activity.finish()
            }
        }
    }
}
