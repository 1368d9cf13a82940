package app.navigation

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.tv.dramaflix.ui.video.VideoDetailActivity

/**
 * Opens the drama detail screen with the given extras (SHORT_PLAY_ID, open_Source, openVideoList, playNextIndex).
 * An activity starts it for a result, so the detail screen's 450001 reaches its onActivityResult.
 */
fun Context.openVideoDetail(vararg extras: Pair<String, Any?>) {
    val intent = Intent(this, VideoDetailActivity::class.java).putExtras(bundleOf(*extras))
    if (this is android.app.Activity) {
        startActivityForResult(intent, 0)
        return
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Fragment.openVideoDetail(vararg extras: Pair<String, Any?>) {
    requireContext().openVideoDetail(*extras)
}
