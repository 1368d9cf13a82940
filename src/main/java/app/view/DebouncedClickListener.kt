package app.view

import android.view.View

class DebouncedClickListener(@JvmField val clickAction: Function1<View, Any?>) : View.OnClickListener {

    @JvmField
    var lastClickTime: Long = 0

    // Clicks within one second of the last accepted click are ignored
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: after a click accepted at 5000 ms, a click at 6000 is ignored
        // and one at 6001 is accepted.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime
            clickAction.invoke(view)
        }
    }

}
