package feedback

import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.QuestionTypeBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend inline fun CoroutineScope.questionTypeListRequest(url: String?, tag: Any? = null, noinline setParams: (UrlRequest.() -> Unit)? = null): List<QuestionTypeBean> {
    val request = UrlRequest()
    request.setPath(url)
    // GET
    request.method = Method.GET
    request.setGroup(coroutineContext[Job])
    request.setTag(tag)
    setParams?.invoke(request)
    // execute() blocks the calling thread and runs the global interceptor, then the converter.
    return request.execute<List<QuestionTypeBean>>()
}
