/*
 * Takes the added package's name from the intent's data URI and reports it through repeatClick
 * with the given scope.
 */
package install

import android.content.Intent
import app.network.repeatClick
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reports a newly added package to the backend (repeat/click). */
class PackageAddedHandler(private val intent: Intent?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null intent or data ends the block without reporting anything.
        val packageName = intent?.data?.schemeSpecificPart ?: return
        repeatClick(scope, packageName)
    }
}
