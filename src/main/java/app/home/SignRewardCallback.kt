package app.home

/**
 * The sign-in dialog's reward-ad callback. Mode 0 reports that the ad is not ready; any other mode
 * treats the reward as earned.
 */
class SignRewardCallback(private val dialog: SignInDialog, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> signInAdNotReady(dialog)()
            else -> signInRewardResult(dialog)()
        }
    }
}
