/*
 * Coroutine scope that hands itself, with owner and lifeEvent, to a kind 0 LifecycleOrStateAction
 * run through h_2.N, and then runs its coroutines on the given dispatcher under a SupervisorJob.
 * Closing it, or calling cancelScope, first passes the scope's lifecycleListener to
 * ScopeSupport.onCancel and then cancels that job. Errors reach errorHandler through handleError,
 * which subclasses may override.
 */
package app.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.dataeye.android.utils.h_2
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import listener.LifecycleListener
import support.ScopeSupport

abstract class AutoCloseScope(
    owner: LifecycleOwner?,
    lifeEvent: Lifecycle.Event,
    dispatcher: CoroutineDispatcher,
) : CoroutineScope, Closeable {

    /**
     * Invoked by [handleError] with this scope and the error.
     */
    var errorHandler: ((scope: AutoCloseScope, throwable: Throwable) -> Unit)? = null

    var startBlock: ((scope: AutoCloseScope, throwable: Throwable?) -> Unit)? = null

    init {
        // Attaches this scope to the lifecycle of [owner]
        h_2.N(LifecycleOrStateAction(owner, lifeEvent, this, 0))
    }

    val lifecycleListener = LifecycleListener(this)

    /**
     * The SupervisorJob is added last, so it is the Job of this context, and a failing child
     * coroutine does not cancel its siblings or the scope.
     */
    final override val coroutineContext: CoroutineContext = dispatcher + lifecycleListener + SupervisorJob()

    final override fun close() = cancelScope(this)

    companion object {

        /**
         * Cancels the job of [scope].
         */
        @JvmStatic
        fun cancelScope(scope: AutoCloseScope) {
            ScopeSupport.onCancel(scope.lifecycleListener)
            val job = scope.coroutineContext[Job]
            // coroutineContext is final and includes a SupervisorJob, so this check throws
            // IllegalStateException only if no Job can be found.
            checkNotNull(job) { "Scope cannot be cancelled because it does not have a job: $scope" }
            job.cancel()
        }
    }

    /**
     * Passes [e] to [errorHandler].
     */
    open fun handleError(
        e: Throwable,
    ) {
        // If no errorHandler is set, the error is dropped.
        errorHandler?.invoke(this, e)
    }
}
