package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseDialog
import com.tv.dramaflix.R

/**
 * onAdDone is called on every timer tick with whether the tick count has passed MAX_RETRY. The
 * timer's onFinish dismisses this dialog.
 */
class LoadingAdDialog(context: Context, val onAdDone: (Boolean) -> Unit) :
    BaseDialog(context) {
    var countDownTimer: AdWaitTimer? = null

    var tickCount = 0

    override fun layoutId(): Int {
        return R.layout.dialog_loading_ad
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset here because the timer increments tickCount directly.
        tickCount = 0

        // Closing or timing out ends the wait, so a later load result is no longer shown.
        setOnDismissListener { countDownTimer?.cancel(); onAdDone(true) }

        // 初始化并启动 CountDownTimer（15秒，每秒回调）
        countDownTimer = AdWaitTimer(this).apply {
            start()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { dismiss() }

        val loadingText = findViewById<TextView>(R.id.tv_loading)
        loadingText?.post(LoadingDots(loadingText))
    }

    companion object {
        const val defaultFlag = 0x0000
    }

    /** Cycles "Loading", "Loading.", "Loading..", "Loading..." while the text is on screen. */
    private class LoadingDots(val view: TextView) : Runnable {
        private val base = view.text.toString()
        private var dots = 0
        override fun run() {
            if (!view.isAttachedToWindow) return
            view.text = base + ".".repeat(dots)
            dots = (dots + 1) % 4
            view.postDelayed(this, 500L)
        }
    }
}
