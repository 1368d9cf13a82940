/*
 * One Function2 whose kind picks its role. Kind 0 is the row click: it flips the tapped item's
 * selection, redraws that row and refreshes the dialog's progress. Any other kind sets up the
 * adapter's item layout and bind step and registers a kind-0 handler on tv_content, so setup must
 * run before any click can arrive.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import com.tv.dramaflix.R
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import app.feature.home.FeatureLambda

internal class PreferredTypeClickHandler(
    private val owner: TagPageDialog,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(holderOrAdapter: Any?, viewIdOrRecyclerView: Any?) {
        when (kind) {
            0 -> {
                val holder = holderOrAdapter as BaseViewHolder
                val item = holder.model as PreferredTypeItem
                item.isSelected = !item.isSelected
                // Without this notify, the row would keep drawing its old selection state.
                owner.binding.recyclerView.adapter?.notifyItemChanged(owner.items.indexOf(item))
                owner.updateChooseProgress()
            }
            else -> {
                val adapter = holderOrAdapter as RecyclerAdapter
                val recyclerView = viewIdOrRecyclerView as RecyclerView
                val layout = R.layout.layout_preferred_item
                adapter.addType<PreferredTypeItem>(layout)
                adapter.onBind = { FeatureLambda.BIND_PREFERRED(it) }
                adapter.onClick(R.id.tv_content, block = PreferredTypeClickHandler(owner, 0))
            }
        }
    }
}
