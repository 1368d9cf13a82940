package app.coroutine2

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** One message on the app's event bus: the event and the tag it was sent with. */
class EventMessage<T>(val event: T, val tag: String? = null)

/**
 * The app's one event bus. Every subscriber sees every message and filters by type and tag.
 */
@Suppress("DEPRECATION", "OPT_IN_USAGE")
object EventBus {

    val channel = BroadcastChannel<EventMessage<Any?>>(Channel.BUFFERED)

    val bus get() = this

    suspend fun emit(message: EventMessage<*>) {
        @Suppress("UNCHECKED_CAST")
        channel.send(message as EventMessage<Any?>)
    }

    fun post(event: Any?, tag: String = "") {
        channel.trySend(EventMessage(event, tag))
    }

    fun subscribe(): ReceiveChannel<EventMessage<Any?>> = channel.openSubscription()
}
