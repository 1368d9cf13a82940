package app.home

import android.view.View
import com.tv.dramaflix.data.model.LoginPopEvent
import com.tv.dramaflix.ui.pop.LoginNoticePop
import app.coroutine2.EventBus

class LoginPopClickListener(private val pop: LoginNoticePop, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 posts LoginPopEvent before calling e(); every other mode only calls e().
        when (mode) {
            0 -> {
                EventBus.post(LoginPopEvent())
                pop.e()
            }
            else -> {
                pop.e()
            }

        }
    }
}
