/*
 * A popup window sized to its content that shows the dialog_loading layout; it has no show logic
 * of its own, and the sign-out listener places it with showAtLocation.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.tv.dramaflix.R

class LoadingPopupWindow(val context: Context) : PopupWindow(context) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        @SuppressLint("InflateParams")
        val loading = View.inflate(context, R.layout.dialog_loading, null)
        contentView = loading
    }
}
