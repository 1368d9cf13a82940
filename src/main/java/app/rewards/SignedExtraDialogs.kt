package app.rewards

import android.app.AlertDialog
import android.content.Context
import com.tv.dramaflix.R

/** Dialogs of the extra check-in coins. */
object SignedExtraDialogs {
    /** Shows the sign-in streak and the extra coins with one button (when the extra coins ad failed). */
    fun showSignedExtraCoinsDialog(context: Context, signInTimes: Int, coins: String, btText: String, showSignedExtra: Boolean) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.you_have_signed_in_for_1_day_in_total, signInTimes.toString()))
            .setMessage(if (showSignedExtra) context.getString(R.string.add_coins, coins) else null)
            .setPositiveButton(btText, null)
            .show()
    }
}
