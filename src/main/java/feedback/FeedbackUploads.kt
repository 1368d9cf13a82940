package feedback

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** POST [url] (multipart: the files set up in [block]) → the urls of the stored files. */
internal fun CoroutineScope.universalUpload(url: String, tag: Any?, block: (BodyRequest.() -> Unit)?): ArrayList<String> {
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(coroutineContext[Job])
    request.setTag(tag)
    block?.invoke(request)
    return request.execute<ArrayList<String>>()
}

/** POST [url] with the form set up in [block] → whether the server took it. */
internal fun CoroutineScope.upload(url: String, tag: Any?, block: (BodyRequest.() -> Unit)?): Boolean {
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(coroutineContext[Job])
    request.setTag(tag)
    block?.invoke(request)
    return request.execute<Boolean>()
}
