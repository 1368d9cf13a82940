/*
 * Posts uid to repeat/click on the IO dispatcher and waits for it; await rethrows any failure, and
 * the Boolean result is dropped.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun repeatClick(scope: CoroutineScope, uid: String) {
    val def = scope.async(Dispatchers.IO + SupervisorJob()) {
        requestCall(this, "repeat/click", requestBuild = PostParamsLambda(uid, 0))
    }
    def.await()
}
