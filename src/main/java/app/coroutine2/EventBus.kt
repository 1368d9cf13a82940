package app.coroutine2

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext

/** One message on the app's event bus: the event and the tag it was sent with. */
class EventMessage<T>(val event: T, val tag: String? = null)

/**
 * The app's one event bus. Every subscriber sees every message and filters by type and tag. A
 * subscription ends with the coroutine that iterates it, and a full subscriber loses only its own
 * messages.
 */
object EventBus {

    val channel get() = this

    val bus get() = this

    private val subscriptions = CopyOnWriteArrayList<Channel<EventMessage<Any?>>>()

    suspend fun emit(message: EventMessage<*>) {
        @Suppress("UNCHECKED_CAST")
        deliver(message as EventMessage<Any?>)
    }

    fun post(event: Any?, tag: String = "") {
        deliver(EventMessage(event, tag))
    }

    private fun deliver(message: EventMessage<Any?>) {
        for (queue in subscriptions) {
            if (queue.trySend(message).isClosed) subscriptions.remove(queue)
        }
    }

    fun openSubscription(): ReceiveChannel<EventMessage<Any?>> =
        Subscription(Channel(Channel.BUFFERED)).also { subscriptions.add(it.queue) }

    fun subscribe(): ReceiveChannel<EventMessage<Any?>> = openSubscription()

    /** One subscriber's queue; iterating it binds it to the iterating coroutine. */
    private class Subscription(val queue: Channel<EventMessage<Any?>>) : ReceiveChannel<EventMessage<Any?>> by queue {
        override fun iterator(): ChannelIterator<EventMessage<Any?>> = object : ChannelIterator<EventMessage<Any?>> {
            private val messages = queue.iterator()
            private var bound = false

            override suspend fun hasNext(): Boolean {
                if (!bound) {
                    bound = true
                    coroutineContext[Job]?.invokeOnCompletion { queue.cancel() }
                }
                return messages.hasNext()
            }

            override fun next() = messages.next()
        }
    }
}
