package app.rewards

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.SignBean
import kotlinx.coroutines.CoroutineScope

/** Asynchronous GET request for the user's sign-in state. */
internal fun CoroutineScope.FetchSignInfoCall(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null) =
    Get<SignBean>(path, tag, block)
