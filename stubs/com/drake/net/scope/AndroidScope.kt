// Stand-in replacement of the Net library's (com.drake.net) called members, written over OkHttp and Gson.
package com.drake.net.scope

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as launchCoroutine

/**
 * Network coroutine scope (the stand-in has no plain scope): a failure goes to [catch], or else its
 * message is shown as a toast over [context] (only printed without one); its ends go to [finally].
 * Cancelled when [lifecycleOwner] reaches [lifeEvent].
 */
open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val context: Context? = lifecycleOwner as? Context
) : CoroutineScope {
    private var catchBlock: (AndroidScope.(Throwable) -> Unit)? = null
    private var finallyBlock: (AndroidScope.(Throwable?) -> Unit)? = null
    private val exceptionHandler = CoroutineExceptionHandler { _, e -> handleError(e) }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    init {
        if (lifecycleOwner != null) bindTo(lifecycleOwner, lifeEvent)
    }

    private fun bindTo(owner: LifecycleOwner, event: Lifecycle.Event) {
        val observe = Runnable {
            val lifecycle = owner.lifecycle
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@Runnable cancel()
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
                    if (e != event) return
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            })
        }
        // Lifecycle observers must be added on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) observe.run() else Handler(Looper.getMainLooper()).post(observe)
    }

    /** Launches [block] in this scope and returns the scope (for chaining catch/finally). */
    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launchCoroutine(EmptyCoroutineContext, block = block).invokeOnCompletion { finallyBlock?.invoke(this, it) }
        return this
    }

    /** Called on a failure of a launched block (not on cancellation). */
    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        catchBlock = block
        return this
    }

    /** Called when a launched block ends: null on success, else the failure or CancellationException. */
    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        finallyBlock = block
        return this
    }

    fun cancel() {
        coroutineContext[Job]?.cancel()
    }

    /** Gives [e] to the catch block, or prints it and shows its message if there is none. */
    private fun handleError(e: Throwable) {
        catchBlock?.invoke(this, e) ?: run {
            e.printStackTrace()
            val c = context ?: return
            Handler(Looper.getMainLooper()).post { Toast.makeText(c, e.message ?: e.toString(), Toast.LENGTH_SHORT).show() }
        }
    }
}
