/*
 * Adds a gap below list rows, and above the first row when includeVisible or edgeVisible is set.
 * When a drawable is set, it is painted in the gap below each child. The divider extension builds
 * one decoration, lets the block configure it, and registers it on the list.
 */
package app.callbacks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Space (and an optional drawable) between list rows; edge/include/end say where else it goes. */
class DividerBuilder(private val context: Context) : RecyclerView.ItemDecoration() {

    var size = 1
    var orientation = 1
    var includeVisible = false
    var endVisible = false
    var edgeVisible = false
    private var drawable: Drawable? = null

    fun setDrawable(id: Int) {
        drawable = ContextCompat.getDrawable(context, id)
        // A drawable with a positive intrinsic height sets size to that height; otherwise the
        // earlier size stays.
        drawable?.intrinsicHeight?.takeIf { it > 0 }?.let { size = it }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, position 4 is last and gets a bottom gap only if endVisible or edgeVisible
        // is set; positions 0 to 3 always get one.
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        if (position == 0 && (includeVisible || edgeVisible)) outRect.top = size
        if (!last || endVisible || edgeVisible) outRect.bottom = size
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        // Only the gap below each child is painted, so a top gap from includeVisible or
        // edgeVisible stays blank.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            divider.setBounds(child.left, child.bottom, child.right, child.bottom + size)
            divider.draw(canvas)
        }
    }
}

/** Adds a divider configured by block. */
fun RecyclerView.divider(block: DividerBuilder.() -> Unit): RecyclerView {
    addItemDecoration(DividerBuilder(context).apply(block))
    return this
}
