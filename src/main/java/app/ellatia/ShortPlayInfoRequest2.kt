package app.ellatia

import com.drake.net.request.UrlRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.ShortPlayInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ShortPlayInfoRequest2(
    private val url: String,
    private val param: Any?,
    private val block: (UrlRequest.() -> Unit)?
) {
    /**
     * Runs on the caller's coroutine and blocks in execute(), so callers start it on a worker
     * dispatcher.
     */
    suspend operator fun invoke(scope: CoroutineScope): ShortPlayInfo {
        val builder = UrlRequest()
        builder.setPath(this.url)
        builder.method = Method.GET
        builder.setGroup(scope.coroutineContext[Job])
        builder.setTag(this.param)
        // The caller's block runs before the global interceptor, so the interceptor sees and can
        // override its settings; execute() runs the interceptor, sends and converts.
        block?.invoke(builder)
        return builder.execute<ShortPlayInfo>()
    }
}
