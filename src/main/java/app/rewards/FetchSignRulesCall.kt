package app.rewards

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.tv.dramaflix.data.model.SignBean
import kotlinx.coroutines.CoroutineScope

/** Asynchronous GET request for the list of sign-in days. */
internal fun CoroutineScope.FetchSignRulesCall(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null) =
    Get<List<SignBean>>(path, tag, block)
