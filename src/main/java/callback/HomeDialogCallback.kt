package callback

import android.app.Activity
import app.navigation.openVideoDetail
import kotlin.jvm.internal.Ref

/** A home dialog's action; kind 4 is the shared drama's "view it": its detail screen. */
class HomeDialogCallback(private val kind: Int, private val activity: Activity, private val ellatiaId: Ref.LongRef) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> activity.openVideoDetail("SHORT_PLAY_ID" to ellatiaId.element)
        }
    }
}
