package app.rewards

import com.tv.dramaflix.data.model.PointBean
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a blocking call and parses the body into PointBean. Callers must be off the main thread, as
 * claimWatchTaskReward is on Dispatchers.IO.
 */
internal suspend fun CoroutineScope.pointRequest2(path: String, tag: Any?, function: (BodyRequest.() -> Unit)?): PointBean {
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST

    // Ties the request to this coroutine's Job.
    request.setGroup(coroutineContext[Job])
    request.setTag(tag)
    function?.invoke(request)

    // execute() runs the global interceptor's request hook, then the converter.
    return request.execute<PointBean>()
}
