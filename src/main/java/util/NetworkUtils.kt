/*
 * Answers whether the active network is connected; when there is no active network the null info
 * makes the result false.
 */
package util

import android.content.Context
import android.net.ConnectivityManager

/** Connectivity checks. */
object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
