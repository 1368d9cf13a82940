package chain

/** Runs first, then second (an interstitial shown for a reward: the reward, then the close). */
class ChainedCallback(
    private val kind: Int,
    private val first: (() -> Unit)?,
    private val second: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        first?.invoke()
        second?.invoke()
    }
}
