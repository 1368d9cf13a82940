/*
 * Tears down a WebView: stops loading, runs a pre-destroy step on API 29+, loads empty content,
 * then destroys it, swallowing every throwable.
 */
package app.webview

import android.os.Build
import android.webkit.WebView
import compat.WebViewUtils

class WebViewDestroyer(private val webView: WebView) : Runnable {
    override fun run() {
        try {
            webView.stopLoading()
            if (Build.VERSION.SDK_INT >= 29) {
                WebViewUtils.prepareForDestroy(webView)
            }
            webView.loadData("", null, null)
            webView.destroy()
        } catch (ignored: Throwable) { }
    }
}
