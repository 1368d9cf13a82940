/*
 * Subscribes to the shared event bus and forwards ChangeMainTab payloads whose tag matches to
 * onResult, suspending until the subscription channel closes.
 */
package app.main

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.ChangeMainTab
import kotlinx.coroutines.CoroutineScope

/**
 * 切换标签页收集器
 * 收集切换主界面标签页事件并回调
 */
suspend fun CoroutineScope.collectChangeTab(
    tag: Array<String>,
    onResult: suspend CoroutineScope.(ChangeMainTab) -> Unit
) {
    val events = EventBus.channel.openSubscription()

    for (event in events) {
        val payload = event.event
        if (payload is ChangeMainTab) {
            // 检查事件标签是否匹配
            if (tag.isEmpty() || tag.contains(event.tag)) {
                // Awaited inside the loop, so later events wait until onResult returns.
                onResult(payload)
            }
        }
    }
}
