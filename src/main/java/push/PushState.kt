package push

/** Set when the app goes to the background, so the move-back push is tried once. */
object PushState {
    /** The item the periodic local push is showing. */
    @JvmField
    var stayItem: com.tv.dramaflix.data.model.PushItem? = null

    @JvmField
    var pendingMoveBack = false
}
