/*
 * Builds a GET request for a path, groups it under the calling scope's Job, applies the caller's
 * configuration and parses the response as a page of point records.
 */
package app.me.listeners

import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.PageListBean
import com.tv.dramaflix.data.model.PointRecordBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.pointRecordPageRequest(
    url: String,
    body: Any?,
    configBlock: (UrlRequest.() -> Unit)?,
): PageListBean<PointRecordBean> {
    val builder = UrlRequest()
    builder.setPath(url)
    builder.method = Method.GET
    builder.setGroup(this.coroutineContext[Job])
    builder.setTag(body)
    configBlock?.invoke(builder)
    return builder.execute<PageListBean<PointRecordBean>>()
}
