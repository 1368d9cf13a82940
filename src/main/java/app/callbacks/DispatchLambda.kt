package app.callbacks

import android.widget.Toast
import com.drake.net.scope.AndroidScope
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PointRecordBean
import com.tv.dramaflix.ui.base.BaseActivity
import com.tv.dramaflix.ui.me.CoinsRecordActivity
import app.me.listeners.CoinsRecordCallback
import app.me.listeners.MeFragment
import app.home.LogOutDialog

/**
 * Two-argument callback whose behaviour is picked by kind. Each kind expects its own type for
 * target and the arguments, and a mismatch fails with a ClassCastException.
 */
class DispatchLambda(val target: Any, val kind: Int) : Function2<Any?, Any?, Any> {

    // finally / catch blocks of the scopes this lambda is attached to
    fun handleScopeEnd(scope: AndroidScope, error: Throwable?) {
        // Kinds 3 and 5 are the Me tab and the log-out dialog.
        when (kind) {
            3 -> ((target as MeFragment).activity as? BaseActivity<*>)?.showLoading(false)
            5 -> (target as LogOutDialog).apply {
                // Hides the loading popup, then shows the error as a toast.
                loadingPopup?.dismiss()
                Toast.makeText(context, "log out error", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun invoke(v1: Any?, v2: Any?): Any = when (kind) {
        2 -> {
            val adapter = v1 as RecyclerAdapter
            // The second argument is accepted but ignored for this kind.
            adapter.addType<PointRecordBean>(R.layout.item_coins_record)
            adapter.onBind = CoinsRecordCallback(target as CoinsRecordActivity, 1)
            Unit
        }
        else -> {
            handleScopeEnd(v1 as AndroidScope, v2 as Throwable?)
            Unit
        }
    }
}
