package callbacks

/** App-wide callbacks of the ad screens. */
object AppCallbacks {
    /** Runs when the interstitial shown on returning from a drama detail closes; none is set. */
    var detailBackAdCallback: (() -> Unit)? = null
}
