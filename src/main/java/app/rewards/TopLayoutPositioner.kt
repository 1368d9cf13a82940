/*
 * Moves the top layout so its center sits on centerX. A width of 100 and centerX 300 give
 * marginStart 250.
 */
package app.rewards

import android.widget.FrameLayout
import android.widget.LinearLayout

internal class TopLayoutPositioner(
    private val topLayout: LinearLayout,
    private val centerX: Float,
) : Runnable {
    override fun run() {
        val lp = topLayout.layoutParams as FrameLayout.LayoutParams
        lp.marginStart = (centerX - topLayout.width / 2).toInt()
        topLayout.layoutParams = lp
    }
}
