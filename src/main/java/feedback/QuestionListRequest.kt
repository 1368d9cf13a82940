/*
 * Builds and runs a GET request that decodes its response into a list of QuestionBean.
 */
package feedback

import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.QuestionBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class QuestionListRequest(val url: String, val tag: Any?, val builder: (UrlRequest.() -> Unit)?) {

    suspend fun CoroutineScope.run(): List<QuestionBean> {
        //添加RequestBuilder配置
        val request = UrlRequest()
        request.setPath(this@QuestionListRequest.url)
        request.method = Method.GET
        // Groups the request under the calling coroutine's Job, read from coroutineContext. The
        // group is null if that context has no Job.
        request.setGroup(coroutineContext[Job])
        request.setTag(this@QuestionListRequest.tag)
        // 允许开发者自行修改RequestBuilder
        builder?.invoke(request)
        //开始请求
        return request.execute<List<QuestionBean>>()
    }
}
