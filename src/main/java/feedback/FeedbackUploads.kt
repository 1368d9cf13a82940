package feedback

import app.config.BooleanFetcher
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

/** POST [url] (multipart: the files set up in [block]) → the urls of the stored files. */
internal suspend fun CoroutineScope.universalUpload(url: String, tag: Any?, block: (BodyRequest.() -> Unit)?): ArrayList<String> =
    Post<ArrayList<String>>(url, tag, block).await()

/** POST [url] with the form set up in [block] → whether the server took it. */
internal suspend fun CoroutineScope.upload(url: String, tag: Any?, block: (BodyRequest.() -> Unit)?): Boolean =
    BooleanFetcher(url, tag, block)
