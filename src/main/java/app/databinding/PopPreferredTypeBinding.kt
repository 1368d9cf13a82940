/*
 * Binds the genre popup: a RecyclerView, two TextViews and an ad container, looked up in that
 * order under the given root.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tv.dramaflix.R

/** pop_preferred_type: the genre popup: chips, "selected/total", Start and the native ad slot. */
class PopPreferredTypeBinding(
    val rootView: View,
    val recyclerView: RecyclerView,
    val tvChooseProgress: TextView,
    val tvStart: TextView,
    val layoutAdContainer: ViewGroup
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each !! throws NullPointerException if its id is absent. JvmStatic lets Java code call
         * bind as a static method.
         */
        @JvmStatic
        fun bind(v: View) = PopPreferredTypeBinding(
            v, v.findViewById(R.id.recycler_view)!!, v.findViewById(R.id.tv_choose_progress)!!, v.findViewById(R.id.tv_start)!!,
            v.findViewById(R.id.layout_ad_container)!!
        )
    }
}
