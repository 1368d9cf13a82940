package app.rewards

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.tv.dramaflix.data.model.FinishTaskResult
import kotlinx.coroutines.CoroutineScope

/** Asynchronous POST request that finishes a task. */
internal fun CoroutineScope.FinishTaskCall(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) =
    Post<FinishTaskResult>(path, tag, block)
