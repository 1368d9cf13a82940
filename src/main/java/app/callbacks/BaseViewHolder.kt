package app.callbacks

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** One list row: the model it shows and the binding its binder keeps on it. */
class BaseViewHolder(itemView: View, val adapter: RecyclerAdapter) : RecyclerView.ViewHolder(itemView) {

    var model: Any? = null

    var binding: ViewBinding? = null

    val context: Context get() = itemView.context

    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedModel")
    fun <M> getModel(): M = model as M
}
