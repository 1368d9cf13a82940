/*
 * Holds a suspend action with its options, its caller context and a scope exposed only as
 * ScopeHolder.
 */
package app.coroutine

import deferred.ScopeHolder
import deferred.ScopeHolderImpl
import kotlin.coroutines.CoroutineContext

class ScopedAction(val action: suspend (Any?) -> Any?, scope: ScopeHolderImpl, val options: ActionOptions, val callerContext: CoroutineContext) : ActionBase() {
    val scope: ScopeHolder = scope
}
