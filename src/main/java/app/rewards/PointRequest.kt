/*
 * Wraps a Net GET; start launches it in the given scope and returns a Deferred of PointBean for
 * the caller to await.
 */
package app.rewards

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.PointBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * 奖励页的网络请求
 * 在给定的作用域中异步获取用户积分
 */
internal class PointRequest(
    private val url: String,
    private val tag: Any?,
    private val configure: (UrlRequest.() -> Unit)?
) {
    fun start(scope: CoroutineScope): Deferred<PointBean> {
        return scope.Get<PointBean>(url, tag, configure)
    }
}
