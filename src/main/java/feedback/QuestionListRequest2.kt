package feedback

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.QuestionBean
import kotlinx.coroutines.CoroutineScope

// Get runs setParams, then the global interceptor, then the converter, on the IO dispatcher.
// A null url stands for the host itself.
suspend inline fun CoroutineScope.questionListRequest(url: String?, tag: Any? = null, noinline setParams: (UrlRequest.() -> Unit)? = null): List<QuestionBean> =
    Get<List<QuestionBean>>(url.orEmpty(), tag, setParams).await()
