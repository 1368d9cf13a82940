/*
 * Adds grid spacing to recommend items: every RecommendBean gets vertical spacing, and only the
 * first and third item of each row get horizontal spacing on their outer side.
 */
package app.feature

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.models
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.RecommendBean

class RecommendItemDecoration(
    val fragment: HomeFragment
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val context = fragment.requireContext()
        val horizontalSpacing = context.resources.getDimension(R.dimen.x12dp).toInt()
        val verticalSpacing = context.resources.getDimension(R.dimen.x10dp).toInt()
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no offset.
        if (position == RecyclerView.NO_POSITION) return

        val firstRecommendPosition = parent.models?.indexOfFirst { it is RecommendBean } ?: -1
        if (firstRecommendPosition < 0) return

        val item = parent.models?.getOrNull(position)
        // Items that are not recommend items keep zero offsets.
        if (item == null || item !is RecommendBean) return

        outRect.top = verticalSpacing
        outRect.bottom = verticalSpacing

        // three recommend items per row, counted from the first recommend item
        val index = position - firstRecommendPosition
        // For example, with the first recommend item at position 2, position 5 gives index 3, a
        // left edge. Position 4 gives index 2, a right edge. Middle items get no horizontal
        // offset.
        val isLeftEdge = index % 3 == 0
        val isRightEdge = index % 3 == 2
        when {
            isLeftEdge -> outRect.left = horizontalSpacing
            isRightEdge -> outRect.right = horizontalSpacing
        }
    }
}
