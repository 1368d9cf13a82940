package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseDialog
import app.tasks.MainThreadTask
import com.applovin.mediation.nativeAds.a_2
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

        setOnDismissListener(PopupDismissListener(this, 0))

        // 初始化并启动 CountDownTimer（15秒，每秒回调）
        countDownTimer = AdWaitTimer(this).apply {
            start()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener(a_2(this, 15))

        val loadingText = findViewById<TextView>(R.id.tv_loading)
        loadingText.post(MainThreadTask(loadingText, 24))
    }

    companion object {
        const val defaultFlag = 0x0000
    }
}
