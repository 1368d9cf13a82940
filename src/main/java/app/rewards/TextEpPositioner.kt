/*
 * Centers the episode label on centerX and sets its top margin from the x34dp dimension. It reads
 * the label's width, which is zero before layout; once measured, a width of 80 and centerX 200
 * give margin 160.
 */
package app.rewards

import android.widget.FrameLayout
import android.widget.TextView
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.rewards.WatchProgressView

internal class TextEpPositioner(
    private val textEp: TextView,
    private val centerX: Float,
    private val progressView: WatchProgressView,
) : Runnable {
    override fun run() {
        val lp = textEp.layoutParams as FrameLayout.LayoutParams
        val offsetX = centerX - (textEp.width / 2)
        lp.marginStart = offsetX.toInt()
        lp.topMargin = progressView.resources.getDimension(R.dimen.x34dp).toInt()
        textEp.layoutParams = lp
    }
}
