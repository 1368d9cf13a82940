package app.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.tv.dramaflix.R

/** A dialog in the app's dialog style; a subclass names its layout in layoutId. */
abstract class BaseDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

    open fun layoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layoutId() != 0) setContentView(layoutId())
    }
}
