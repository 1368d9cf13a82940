package feedback

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.tv.dramaflix.data.model.FeedBackBean
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one POST request and converts the body into a mutable list of FeedBackBean.
 */
internal class FeedbackReplyListRequest(private val url: String, private val tag: Any?, private val builder: (BodyRequest.() -> Unit)?) {

    /**
     * 执行请求，并把响应转换为可变的反馈回复列表
     */
    suspend fun CoroutineScope.run(): MutableList<FeedBackBean> {
        // The global interceptor runs after the caller's builder, so it can override what the
        // builder set. Post sends the request on Dispatchers.IO.
        return Post<MutableList<FeedBackBean>>(url, tag, builder).await()
    }
}
