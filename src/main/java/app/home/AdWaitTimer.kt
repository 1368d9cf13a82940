/*
 * Runs one of two waits on a CountDownTimer, picked by the constructor and kept in mode. For a
 * LoadingAdDialog it lasts 15 seconds, bumping the dialog's tickCount and calling onAdDone(false)
 * each second; on expiry it dismisses the dialog and toasts a failure. For a SplashActivity it
 * ticks every second with no practical end. Before the app is initialized it acts only at second
 * six. After that it shows the splash ad once one is ready, or calls goNext(false) when the
 * configured wait has passed.
 */
package app.home

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.ad.AppOpenManager
import com.tv.dramaflix.ui.splash.SplashActivity
import app.ads.AdShowMode
import app.analytics.Analytics
import app.config.LoginTask
import app.config.SplashNavigationAction
import app.analytics.EventCategory
import app.analytics.EventKey
import app.prefs.AdConfigPrefs
import app.ad.AdContextHolder
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.Dispatchers

class AdWaitTimer : CountDownTimer {
    companion object {
        private const val MAX_RETRY = 3
    }

    val mode: Int // 0 = LoadingAdDialog, 1 = SplashActivity
    val owner: Any

    // 用于 SplashActivity 构造函数
    constructor(activity: SplashActivity) : super(Long.MAX_VALUE, 1000L) {
        mode = 1
        owner = activity
    }

    // 用于 LoadingAdDialog 构造函数
    constructor(dialog: LoadingAdDialog) : super(15000L, 1000L) {
        mode = 0
        owner = dialog
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                // LoadingAdDialog: 每秒回调一次，计数超过 MAX_RETRY 时传 true
                val dialog = owner as LoadingAdDialog
                // The counter lives on the dialog, so it survives between ticks. Only the dismiss
                // (close or timeout) ends the wait; a tick never does, so an ad that loads later in
                // the 15 s is still shown.
                dialog.tickCount++
                dialog.onAdDone(false)
            }
            1 -> {
                // SplashActivity: DramaFlixApp 未初始化时，只在第6秒处理一次
                if (!DramaFlixApp.initialized) {
                    // Integer division gives whole elapsed seconds: with 6,400 ms gone the value
                    // is 6, so onInitTimeout and LoginTask run only on the tick that lands in that
                    // second.
                    if (((Long.MAX_VALUE - millisUntilFinished) / 1000).toInt() == 6) {
                        val activity = owner as SplashActivity
                        activity.onInitTimeout()
                        scopeNet(Dispatchers.IO) { LoginTask.execute(this) }
                    }
                    return
                }

                val appManager = AppOpenManager.getInstance()
                // A missing holder for the key counts as no ready ad.
                val hasReadyAd = AdContextHolder.get("splash_start_ad")?.hasReadyAd() ?: false

                if (hasReadyAd) {
                    val activity = owner as SplashActivity
                    // Stopping the activity's stored timer first keeps later ticks from entering
                    // this branch again.
                    activity.countDownTimer?.cancel()

                    // Seconds with one decimal: 3,450 ms since startTime is logged as "3.5".
                    val timeConsumed = (System.currentTimeMillis() - activity.startTime) / 1000.0f
                    Analytics.logEvent(
                        EventCategory.LOADING_PAGE,
                        EventKey.TIME to String.format("%.1f", timeConsumed)
                    )

                    AppOpenManager.showSplashAd(
                        appManager, activity, activity.startType, AdShowMode.DEFAULT,
                        SplashNavigationAction(activity, 1),
                        SplashNavigationAction(activity, 2)
                    )
                } else {
                    val elapsedSeconds = ((Long.MAX_VALUE - millisUntilFinished) / 1000).toInt()
                    // Falls back to 10 seconds when the key is absent.
                    val maxWaitTime = AdConfigPrefs.adConfigPrefs.getInt("sp_video_config_splashWaitAdTime", 10)

                    // With the default of 10, the first tick whose count reaches 10 leaves; >=
                    // also catches a tick that skipped past the exact second.
                    if (elapsedSeconds >= maxWaitTime) {
                        val activity = owner as SplashActivity
                        activity.countDownTimer?.cancel()
                        activity.goNext(false)
                    }
                }
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                val dialog = owner as LoadingAdDialog
                dialog.tickCount = 0
                // Dismissing also runs the dialog's dismiss listener, which cancels this timer and
                // calls onAdDone(true).
                dialog.dismiss()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(DramaFlixApp.instance,
                        DramaFlixApp.Companion.instance.getString(R.string.reward_loading_failed),
                        Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                // SplashActivity 不需要 onFinish 处理
            }
        }
    }
}
