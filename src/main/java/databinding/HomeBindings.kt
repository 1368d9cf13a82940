/*
 * Wraps the genre chip layout and the two category chip layouts in bindings that each look up one
 * TextView in a view that is already inflated. A layout without the id fails in bind with a
 * NullPointerException.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tv.dramaflix.R

/** layout_preferred_item: one genre chip of the genre popup. */
class LayoutPreferredItemBinding(private val rootView: View, val tvContent: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * This layout's id is tv_content, spelled differently from the tvContent field.
         */
        @JvmStatic
        fun bind(v: View) = LayoutPreferredItemBinding(v, v.findViewById<TextView>(R.id.tv_content)!!)
    }
}

/** layout_video_category: one category chip (hot row, banner page). */
class LayoutVideoCategoryBinding(private val rootView: View, val tvName: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Both category chip bindings read the same tvName id and differ only in which layout they
         * wrap.
         */
        @JvmStatic
        fun bind(v: View) = LayoutVideoCategoryBinding(v, v.findViewById<TextView>(R.id.tvName)!!)
    }
}

/** layout_video_category_2: the other category chip style. */
class LayoutVideoCategory2Binding(private val rootView: View, val tvName: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(v: View) = LayoutVideoCategory2Binding(v, v.findViewById<TextView>(R.id.tvName)!!)
    }
}
