package loading

import android.view.Gravity
import com.tv.dramaflix.ui.base.BaseActivity

/** Posted work on a screen: kind 0 hides the activity's loading popup, kind 1 shows it centred. */
class LoadingPopupRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as BaseActivity<*>).loadingPopup?.dismiss()
            1 -> {
                val activity = target as BaseActivity<*>
                activity.loadingPopup?.showAtLocation(activity.binding.root, Gravity.CENTER, 0, 0)
            }
        }
    }
}
