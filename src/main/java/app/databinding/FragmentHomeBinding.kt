/*
 * Wraps the home fragment's views; bind finds each one by id under the given root.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tv.dramaflix.R

/** fragment_home: the feed, the two gift buttons and the float-play bar. */
class FragmentHomeBinding(
    private val rootView: View,
    val recycler: RecyclerView,
    val floatPlayBg: View,
    val floatPlayTitle: TextView,
    val btnGift: View,
    val btnGiftNow: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * If any of the five views is missing, !! throws a NullPointerException that names no id,
         * unlike Bindings.find.
         */
        @JvmStatic
        fun bind(v: View) = FragmentHomeBinding(
            v, v.findViewById(R.id.recycler)!!, v.findViewById(R.id.floatPlayBg)!!, v.findViewById(R.id.floatPlayTitle)!!,
            v.findViewById(R.id.btnGift)!!, v.findViewById(R.id.btnGiftNow)!!
        )
    }
}
