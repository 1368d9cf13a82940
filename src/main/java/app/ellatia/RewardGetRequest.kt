package app.ellatia

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.ScenesBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class RewardGetRequest(
    private val url: String,
    private val param: Any?,
    private val block: (BodyRequest.() -> Unit)?
) {
    /**
     * Runs on the caller's coroutine and blocks in execute(), so callers start it on a worker
     * dispatcher.
     */
    suspend operator fun invoke(scope: CoroutineScope): ScenesBean {
        val builder = BodyRequest()
        builder.setPath(this.url)
        builder.method = Method.POST
        builder.setGroup(scope.coroutineContext[Job])
        builder.setTag(this.param)
        // The caller's block runs before the global interceptor, so the interceptor sees and can
        // override its settings; execute() runs the interceptor, sends and converts.
        block?.invoke(builder)
        return builder.execute<ScenesBean>()
    }
}
