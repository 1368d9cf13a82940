package app.rewards

/** Follow-up after the extra check-in coins were taken: reloads the page's coins and lists. */
class ReloadRewardsRunnable(private val fragment: RewardsFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.view != null) fragment.viewModel.loadData()
    }
}
