package feedback

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.FeedBackBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs one request synchronously and converts the body into a mutable list of FeedBackBean.
 */
internal class FeedbackReplyListRequest(private val url: String, private val tag: Any?, private val builder: (BodyRequest.() -> Unit)?) {

    /**
     * 同步执行请求，并把响应转换为可变的反馈回复列表
     */
    suspend fun CoroutineScope.run(): MutableList<FeedBackBean> {
        val request = BodyRequest()
        request.setPath(this@FeedbackReplyListRequest.url)
        request.method = Method.POST
        request.setGroup(coroutineContext[Job])
        request.setTag(this@FeedbackReplyListRequest.tag)
        // The global interceptor runs after the caller's builder, so it can override what the
        // builder set.
        builder?.invoke(request)
        // execute() blocks the calling thread; the shown callers run this on Dispatchers.IO.
        return request.execute<MutableList<FeedBackBean>>()
    }
}
