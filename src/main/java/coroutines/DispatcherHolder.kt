package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Coroutine scopes that live as long as the app. */
object DispatcherHolder {
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
