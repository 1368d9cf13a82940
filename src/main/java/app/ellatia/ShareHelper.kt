package app.ellatia

import android.content.Context
import android.content.Intent

/** Shares a drama as plain text through the system chooser. */
object ShareHelper {
    fun share(context: Context, type: String, id: Long) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "${context.packageName}://$type/$id")
        context.startActivity(Intent.createChooser(intent, null))
    }
}
