package feedback

import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.QuestionBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend inline fun CoroutineScope.questionListRequest(url: String?, tag: Any? = null, noinline setParams: (UrlRequest.() -> Unit)? = null): List<QuestionBean> {
    val request = UrlRequest()
    request.setPath(url)
    // GET
    request.method = Method.GET
    request.setGroup(coroutineContext[Job])
    request.setTag(tag)
    setParams?.invoke(request)
    // execute() blocks the calling thread and runs the global interceptor, then the converter.
    return request.execute<List<QuestionBean>>()
}
