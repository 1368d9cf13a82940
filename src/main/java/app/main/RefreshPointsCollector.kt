/*
 * Consumes the shared event bus and calls onResult for each RefreshPoints payload whose tag is
 * listed, or for any tag when the array is empty, until the channel closes.
 */
package app.main

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.RefreshPoints
import kotlinx.coroutines.CoroutineScope

/**
 * 刷新金币收集器
 * 收集刷新金币事件并回调
 */
suspend fun CoroutineScope.collectRefreshPoints(
    tag: Array<String>,
    onResult: suspend CoroutineScope.(RefreshPoints) -> Unit
) {
    val events = EventBus.channel.openSubscription()

    for (event in events) {
        val payload = event.event
        if (payload is RefreshPoints) {
            // 检查事件标签是否匹配
            if (tag.isEmpty() || tag.contains(event.tag)) {
                // Awaited in the loop, so events queue until it returns.
                onResult(payload)
            }
        }
    }
}
