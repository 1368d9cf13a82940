/*
 * Branch 0 shows the watch-all bar. Other branches show the not-available view, whose empty click
 * listener makes it swallow clicks.
 */
package app.ellatia

import android.view.View

class VisibilityRunnable(private val fragment: ShortPlayTabFragment, private val branch: Int) : Runnable {
    override fun run() {
        when (branch) {
            0 -> {
                fragment.binding.llWatchAll.visibility = View.VISIBLE
            }

            else -> {
                fragment.binding.notAvailableView.setOnClickListener { }
                fragment.binding.notAvailableView.visibility = View.VISIBLE
            }
        }
    }
}
