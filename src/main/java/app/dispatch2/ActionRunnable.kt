/*
 * Maps an integer id to one piece of app work so it can be passed around as a plain Runnable: ad
 * preloading with a rescheduled timer, a points refresh launched in the app scope, event-bus
 * posts, and a throttled local push notification. run() returns nothing and keeps no state of its
 * own. Each branch reads and writes shared singletons such as AdContextHolder, PushState and
 * PushConfigPrefs, so its effect depends on what other code has stored there.
 */
package app.dispatch2

import app.ad.loader.AdLoader
import app.ad.AdContextHolder
import app.analytics.Analytics
import android.util.Log
import kotlinx.coroutines.launch
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ChangeMainTab
import com.tv.dramaflix.data.model.CloseQianDaiRewardEvent
import com.tv.dramaflix.data.model.PushItem
import com.tv.dramaflix.data.model.VideoPlayControlEvent
import com.tv.dramaflix.util.session.SessionChangeEvent
import app.dispatch.TaskDispatcher
import com.tv.dramaflix.notification.NotificationHelper
import coroutines.DispatcherHolder
import app.coroutine2.EventBus
import logging.LogConfig
import app.prefs.CommonConfigPrefs
import app.prefs.PushConfigPrefs
import push.PushState
import tasks.RefreshPointsTask
import app.analytics.EventCategory
import app.analytics.EventKey

// Runs one of a fixed set of actions, chosen by its id.
class ActionRunnable(@JvmField val actionId: Int) : Runnable {

    /**
     * Ids 0 and 1 do nothing, and neither does any id without an action.
     */
    override fun run() {
        when(actionId) {
            0 -> {}
            1 -> {}
            18 -> {
                val msg = "manager load, loadScenes = " + AdContextHolder.loadScenes
                if (LogConfig.debugEnabled) {
                    Log.d("ShortLogTAG", msg)
                }
                // With no loader map, preloading is skipped but the timer below is still
                // rescheduled; each value must be an AdLoader or the cast throws.
                val loaders = AdContextHolder.loaders
                if (loaders != null) {
                    for (entry in loaders.entries) {
                        (entry.value as AdLoader).preload(scenesId = AdContextHolder.loadScenes)
                    }
                }
                // This is set after the preload, so this run uses the scene the caller stored, and
                // later runs use timed_load unless something sets it again.
                AdContextHolder.loadScenes = "timed_load"
                val loadInterval = AdContextHolder.loadInterval
                val handler = AdContextHolder.handler
                val timedLoadTask = AdContextHolder.timedLoadTask
                // Removing first leaves at most one pending copy on this handler, so repeated
                // triggers restart the delay: with a 30000 ms interval, runs at 0 ms and 10000 ms
                // give a single timed run at 40000 ms.
                handler.removeCallbacks(timedLoadTask)
                handler.postDelayed(timedLoadTask, loadInterval)
            }
            19 -> DispatcherHolder.appScope.launch(block = RefreshPointsTask(null))
            // Branches 20 to 22 only post events; their effect lies with the bus subscribers.
            20 -> EventBus.post(VideoPlayControlEvent(false))
            21 -> EventBus.post(ChangeMainTab(1))
            22 -> EventBus.post(CloseQianDaiRewardEvent())
            23 -> {
                // The flag is cleared and the session event posted before any throttling, so both
                // happen each time the flag is seen set, even when no notification follows.
                if (PushState.pendingMoveBack) {
                    PushState.pendingMoveBack = false
                    EventBus.post(SessionChangeEvent(1))
                    val currentTimeMillis = System.currentTimeMillis()

                    // The prefs object is created on first use, and each later read repeats this
                    // null check.
                    if (PushConfigPrefs.pushConfigPrefs == null) {
                        PushConfigPrefs.pushConfigPrefs = PushConfigPrefs.createPrefs()
                    }
                    val lastPushMoveBackShowTime =
                        PushConfigPrefs.pushConfigPrefs.getLong("sp_last_push_move_back_show_time",
                            0)

                    // Example: a last show at 1000000 ms and now at 1030000 ms give 30000, which
                    // is below 60000, so nothing more happens.
                    if ((currentTimeMillis - lastPushMoveBackShowTime <
                                60_000)) {
                        // 上次展示时间和本次时间在1分钟内了不再展示
                    } else {
                        if (PushConfigPrefs.pushConfigPrefs == null) {
                            PushConfigPrefs.pushConfigPrefs = PushConfigPrefs.createPrefs()
                        }
                        // The time is stored before the daily cap is checked, so a call stopped by
                        // the cap still restarts the 60-second window.
                        PushConfigPrefs.pushConfigPrefs.edit()
                            .putLong("sp_last_push_move_back_show_time", currentTimeMillis).apply()
                        if (PushConfigPrefs.pushConfigPrefs == null) {
                            PushConfigPrefs.pushConfigPrefs = PushConfigPrefs.createPrefs()
                        }
                        // An unset limit reads as 0, and 0 < 0 is false, so no notification is
                        // shown until a limit is stored.
                        val pushUpperLimit =
                            PushConfigPrefs.pushConfigPrefs.getInt("sp_push_show_upper_limit", 0)
                        if (PushConfigPrefs.pushConfigPrefs == null) {
                            PushConfigPrefs.pushConfigPrefs = PushConfigPrefs.createPrefs()
                        }
                        var pushTodayShowCount =
                            PushConfigPrefs.pushConfigPrefs.getInt("sp_push_today_show_count", 0)

                        // Example: a limit of 3 and a count of 2 show the notification and store
                        // 3; the next call that gets this far reads 3 and stops. This method never
                        // lowers the count.
                        if (pushTodayShowCount < pushUpperLimit) {
                            // 上报埋点 只要展示出去了，就上报
                            if (CommonConfigPrefs.shouldReportLowLevelEvent()) {
                                Analytics.logEvent(EventCategory.PUSH_SHOW,
                                    EventKey.TYPE to "switch_scenes",
                                    EventKey.SHOW to "notification_bar",
                                )
                            }

                            // 到这里表示推送可以展示出去了，那么此时可以把推送展示次数+1并缓存
                            pushTodayShowCount++
                            if (PushConfigPrefs.pushConfigPrefs == null) {
                                PushConfigPrefs.pushConfigPrefs = PushConfigPrefs.createPrefs()
                            }
                            PushConfigPrefs.pushConfigPrefs.edit().putInt("sp_push_today_show_count",
                                pushTodayShowCount).apply()

                            // The id is fixed and both texts come from string resources, so every
                            // move-back notification has the same content.
                            val dramaPush = PushItem(
                                "local_reward_push_move_back",
                                TaskDispatcher.getApp().getString(R.string.push_reward_str1),
                                TaskDispatcher.getApp().getString(R.string.push_reward_str2),
                            )
                            NotificationHelper.show(TaskDispatcher.getApp(), dramaPush, null)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
