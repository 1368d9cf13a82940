/*
 * RecommendBean items take one span. Any other position, including an unknown one or a null list,
 * takes 3 spans, which matches the three-per-row layout.
 */
package app.feature

import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.models
import com.tv.dramaflix.data.model.RecommendBean

class RecommendSpanSizeLookup(
    val fragment: HomeFragment
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val currentList = fragment.binding.recycler.models
        return if (currentList?.getOrNull(position) is RecommendBean) 1 else 3
    }

}
