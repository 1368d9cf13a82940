package app.navigation

import android.content.Context
import androidx.fragment.app.Fragment

/** Opens a drama (VideoDetailActivity) with the given extras, e.g. SHORT_PLAY_ID and open_Source. */
fun Context.launchShortPlay(vararg pairs: Pair<String, Any?>) = openVideoDetail(*pairs)

/** Same as [launchShortPlay], from a fragment. */
fun Fragment.startWithExtras(vararg pairs: Pair<String, Any?>) = requireContext().launchShortPlay(*pairs)
