/*
 * Holds the language row's name text and check mark, looked up once in bind; either id being
 * missing throws a NullPointerException through !!.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tv.dramaflix.R

/** item_language: the language name and its check mark. */
class ItemLanguageBinding(private val rootView: View, val tvLanguage: TextView, val ivSelect: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(v: View) = ItemLanguageBinding(v, v.findViewById<TextView>(R.id.tvLanguage)!!, v.findViewById<ImageView>(R.id.ivSelect)!!)
    }
}
