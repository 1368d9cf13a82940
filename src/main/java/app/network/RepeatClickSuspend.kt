package app.network

import builders.startAsync
import coroutine.DispatcherHolder
import coroutine.TaskScope
import deferred.RequestDeferred

suspend fun repeatClick(scope: TaskScope, uid: String) {
    val def = RequestDeferred(scope.startAsync(DispatcherHolder.dispatcher.plus(kotlin.jvm.internal.k_2.a())) {
        // Mode 0 sends uid as packageName together with the app language.
        requestCall(this, "repeat/click", requestBuild = PostParamsLambda(uid, 0))
    })
    // Suspends until the request ends; the Boolean result is dropped.
    def.await()
}
