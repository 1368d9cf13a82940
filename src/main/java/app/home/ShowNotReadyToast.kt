/*
 * Returns a lambda that toasts the reward-ad-not-ready message, posted to the main looper so any
 * thread may call it.
 */
package app.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.tv.dramaflix.R

fun showNotReadyToast(view: View): () -> Unit = {
    val message = view.context.getString(R.string.reward_ad_is_not_ready_yet)
    Handler(Looper.getMainLooper()).post { Toast.makeText(view.context, message, Toast.LENGTH_LONG).show() }
}
