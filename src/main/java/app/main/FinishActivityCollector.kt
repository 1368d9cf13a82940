/*
 * Listens on the shared event bus for FinishMainActivityEvent payloads and hands each one with a
 * matching tag to onResult until the subscription channel closes.
 */
package app.main

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.FinishMainActivityEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Activity结束收集器
 * 收集结束主界面事件并回调
 */
suspend fun CoroutineScope.collectFinishActivity(
    tag: Array<String>,
    onResult: suspend CoroutineScope.(FinishMainActivityEvent) -> Unit
) {


    val events = EventBus.channel.openSubscription()

    for (event in events) {
        val payload = event.event
        if (payload is FinishMainActivityEvent) {
            // 检查事件标签是否匹配
            if (tag.isEmpty() || tag.contains(event.tag)) {
                // Suspends the loop until the callback finishes.
                onResult(payload)
            }
        }
    }
}
