package app.home

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.tv.dramaflix.data.model.ScenesBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// POST on the IO dispatcher, response converted to ScenesBean
fun CoroutineScope.requestRewardInfo(
    url: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): Deferred<ScenesBean> = Post<ScenesBean>(url, tag, block)
