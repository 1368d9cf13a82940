/*
 * Keeps a TopicsDataAccess, held as an AdapterDataAccess, and makes an async Deferred of its
 * fetchTopics result in a new main-dispatcher scope. It returns what d_2.c gives back for that
 * Deferred.
 */
package app.topics

import androidx.annotation.RequiresPermission
import com.bumptech.glide.d_2
import com.google.common.util.concurrent.ListenableFuture
import dataaccess.AdapterDataAccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topicsapi.TopicsDataAccess
import topicsapi.TopicsRequest

/**
 * Runs topics requests on the main dispatcher and returns the result as a future.
 */
class AdTopicsManager(
    dataAccess: TopicsDataAccess,
) {
    /**
     * This assignment compiles only because TopicsDataAccess is a subtype of AdapterDataAccess.
     */
    val topicsApi: AdapterDataAccess = dataAccess

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    fun fetchTopics(request: TopicsRequest): ListenableFuture<*> {
        // Each call creates its own scope, so requests do not share a job.
        return d_2.c(CoroutineScope(Dispatchers.Main).async { topicsApi.fetchTopics(request) })
    }
}
