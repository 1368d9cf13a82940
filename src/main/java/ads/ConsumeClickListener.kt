package ads

import android.view.View

/** Takes a click and does nothing, so it does not reach the views below. */
class ConsumeClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
