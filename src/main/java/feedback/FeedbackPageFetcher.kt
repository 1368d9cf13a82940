package feedback

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.FeedBackBean
import com.tv.dramaflix.data.model.PageListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class FeedbackPageFetcher(private val url: String, private val body: Any?, private val block: (BodyRequest.() -> Unit)?) {
    suspend fun fetch(scope: CoroutineScope): PageListBean<FeedBackBean> {
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[Job])
        request.setTag(body)
        block?.invoke(request)
        // A global interceptor, if set, runs after the caller's block and so sees the final
        // request. execute() blocks the calling thread, so fetch must run off the main thread.
        return request.execute<PageListBean<FeedBackBean>>()
    }
}
