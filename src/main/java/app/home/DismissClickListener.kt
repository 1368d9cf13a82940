/*
 * Dismisses the given ShareAppRewardDialog on click; every mode, including 0 and 1, takes the same
 * path.
 */
package app.home

import android.view.View

class DismissClickListener(val dialog:ShareAppRewardDialog,
                                mode: Int
): View.OnClickListener {
    val mode:Int
    init {
        this.mode = mode
    }
    override fun onClick(view: View?) {
        when(mode){
            else ->{
                dialog.dismiss()
            }
        }
    }
}
