package feedback

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.QuestionTypeBean
import kotlinx.coroutines.CoroutineScope

// Get runs setParams, then the global interceptor, then the converter, on the IO dispatcher.
// A null url stands for the host itself.
suspend inline fun CoroutineScope.questionTypeListRequest(url: String?, tag: Any? = null, noinline setParams: (UrlRequest.() -> Unit)? = null): List<QuestionTypeBean> =
    Get<List<QuestionTypeBean>>(url.orEmpty(), tag, setParams).await()
