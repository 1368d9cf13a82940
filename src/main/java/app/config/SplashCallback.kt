/*
 * The type passed in picks the behaviour. Type 0 replaces any open network-error popup with a new
 * one whose retry runs SplashNavigationAction 0. Any other type marks the splash as an invite
 * start and queues the received pairs for MainActivity.
 */
package app.config

import com.tv.dramaflix.ui.pop.NetworkErrorPop
import com.tv.dramaflix.ui.splash.SplashActivity

/**
 * Splash 页面回调 Lambda，按 type 分发处理。
 */
class SplashCallback(
    private val activity: SplashActivity,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> { // 显示网络错误弹窗，重试时执行 SplashNavigationAction(0)
                val cancel = p1 as Boolean

                // Dismissing first keeps the old popup from staying on screen once its reference
                // is overwritten.
                activity.networkErrorPop?.dismiss()

                activity.networkErrorPop = NetworkErrorPop(activity, SplashNavigationAction(activity, 0))
                activity.networkErrorPop!!.showPopupWindow()
            }

            else -> {
                // 处理邀请进入带来的参数
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Pair<String, Any?>>

                activity.startType = "invite_enter"
                // These pairs are later spread into MainActivity's intent extras by
                // SplashNavigationAction.
                activity.pendingParams.addAll(list)
            }
        }
    }
}
