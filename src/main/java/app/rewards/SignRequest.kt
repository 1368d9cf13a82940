/*
 * Wraps a Net POST; start launches it in the given scope and returns a Deferred Boolean, awaited
 * by the check-in handler.
 */
package app.rewards

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * 奖励页的网络请求
 * 在给定的作用域中异步提交签到
 */
internal class SignRequest(
    private val url: String,
    private val tag: Any?,
    private val configure: (BodyRequest.() -> Unit)?
) {
    fun start(scope: CoroutineScope): Deferred<Boolean> {
        return scope.Post<Boolean>(url, tag, configure)
    }
}
