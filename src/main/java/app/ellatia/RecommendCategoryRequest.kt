/*
 * Builds a GET request for the given path, tags it with params and groups it under the caller's
 * coroutine Job. Any configBlock runs last, so it can override those settings. The request is then
 * executed into a list of ShortPlayInfo.
 */
package app.ellatia

import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.ShortPlayInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 推荐分类请求
 */
internal class RecommendCategoryRequest(
    private val url: String,
    private val params: Any?,
    private val configBlock: (UrlRequest.() -> Unit)?
) {

    fun request(scope: CoroutineScope): List<ShortPlayInfo> {
        val builder = UrlRequest().apply {
            setPath(url)
            method = Method.GET
            setGroup(scope.coroutineContext[Job])
            setTag(params)
            configBlock?.invoke(this)
        }
        // Blocking call: execute() runs the global interceptor after configBlock, then the
        // converter.
        return builder.execute<List<ShortPlayInfo>>()
    }
}
