/*
 * Click handler for LoginNoticePop: the mode fixed at construction decides whether a tap also
 * posts a LoginPopEvent on EventBus before the pop is dismissed.
 */
package app.home

import android.view.View
import com.tv.dramaflix.data.model.LoginPopEvent
import com.tv.dramaflix.ui.pop.LoginNoticePop
import app.coroutine2.EventBus

class LoginPopClickListener(private val pop: LoginNoticePop, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 posts LoginPopEvent before dismissing; every other mode only dismisses.
        when (mode) {
            0 -> {
                EventBus.post(LoginPopEvent())
                pop.dismiss()
            }
            else -> {
                pop.dismiss()
            }

        }
    }
}
