/*
 * Action 0 sets isPaused for showAdIfNeed to use once; other actions clear eventLive.
 */
package app.ellatia

class ResetFlagAction(private val viewModel: PlayerAdViewModel, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                viewModel.isPaused = true
            }
            else -> {
                viewModel.eventLive.value = ""
            }
        }
    }
}
