/*
 * Cancels the given scope's job through AutoCloseScope.cancelScope when the dialog is cancelled.
 */
package app.scope

import android.content.DialogInterface
import com.drake.net.scope.DialogCoroutineScope

class DialogCancelListener(
    val scope: DialogCoroutineScope,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        AutoCloseScope.cancelScope(scope)
    }
}
