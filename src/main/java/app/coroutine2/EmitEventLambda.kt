/*
 * Suspends until EventBus.bus accepts an EventMessage of receiver and scenesId.
 */
package app.coroutine2

class EmitEventLambda(private val receiver: Any?, private val scenesId: String) {

    suspend fun invoke() {
        EventBus.bus.emit(EventMessage<Any?>(receiver, scenesId))
    }
}
