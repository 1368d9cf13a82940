/*
 * Handles taps in ShareRewardDialog: mode 0 just dismisses it; any other mode runs its callback
 * first, then dismisses.
 */
package app.home

import android.view.View

class DialogClickListener(private val dialog: ShareRewardDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> dialog.dismiss()
            else ->{
                dialog.callback.invoke()
                dialog.dismiss()

            }
        }
    }
}
