package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.extensions.fillExtras

/** The drama screen every "open a drama" entry starts. */
const val VIDEO_DETAIL_ACTIVITY = "com.tv.dramaflix.ui.video.VideoDetailActivity"

/** Opens a drama (VideoDetailActivity) with the given extras, e.g. SHORT_PLAY_ID and open_Source. */
fun Context.launchShortPlay(vararg pairs: Pair<String, Any?>) {
    val intent = Intent().setClassName(this, VIDEO_DETAIL_ACTIVITY).fillExtras(*pairs)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** Same as [launchShortPlay], from a fragment. */
fun Fragment.startWithExtras(vararg pairs: Pair<String, Any?>) = requireContext().launchShortPlay(*pairs)
