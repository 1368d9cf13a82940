package push

/** Set when the app goes to the background, so the move-back push is tried once. */
object PushState {
    @JvmField
    var pendingMoveBack = false
}
