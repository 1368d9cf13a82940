package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

// Posts the chosen tags and waits for the request to finish.
suspend fun CoroutineScope.addTag(page: TagPageDialog) {
    // Mode 1 here; the page's native-ad callback in onCreate uses mode 0.
    val callback = PreferredTypeCallback(page, 1)
    async(Dispatchers.IO + SupervisorJob()) {
        VoidRequest("ellatia/user/add/tag", null) { callback(this) }.fetch(this)
    }.await()
}
