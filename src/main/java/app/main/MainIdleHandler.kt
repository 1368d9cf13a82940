/*
 * Runs once when the main thread's message queue goes idle, calling h_2.q() only if the activity
 * is not yet destroyed; every kind value takes the same steps.
 */
package app.main

import android.os.MessageQueue
import cn.dataeye.android.utils.h_2
import com.tv.dramaflix.ui.MainActivity

/**
 * 主界面 IdleHandler
 * 在主线程空闲时执行一次
 */
class MainIdleHandler(val activity: MainActivity, val kind: Int) : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        return when (kind) {
            0 -> {
                // 检查Activity状态
                if (!activity.isDestroyed) {
                    h_2.q()
                }
                false // 返回false表示只执行一次
            }
            else -> {
                // Skipped when the activity was destroyed before the queue went idle.
                if (!activity.isDestroyed) {
                    h_2.q()
                }
                // Returning false removes this handler from the queue after its first run.
                false
            }
        }
    }
}
