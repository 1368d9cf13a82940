/*
 * Shows one web page under a title bar. The url and title come from LazyValue delegates configured
 * by ExtraDelegateConfig. createBinding checks that the back button, title and WebView exist, and
 * initView then applies both values.
 */
package com.tv.dramaflix.ui.me

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.WebPageBinding
import app.me.listeners.ExtraDelegateConfig
import app.view.LazyValue
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.base.BaseActivity
import android.view.View
import androidx.viewbinding.ViewBindings

class WebViewActivity : BaseActivity<WebPageBinding>() {
    private val url: String by LazyValue(ExtraDelegateConfig(null, "", 0))
    private val title: String by LazyValue(ExtraDelegateConfig(null, "", 1))

    override fun createBinding(): WebPageBinding {
        val view = layoutInflater.inflate(R.layout.activity_webview, null, false)
        // This uses the same lookup pattern: id tracks the view being checked, so the exception
        // names the first one missing.
        var id = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<View>(view, id) as ImageView?
        if (ivBack != null) {
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (tvTitle != null) {
                id = R.id.webView
                val webView = ViewBindings.findChildViewById<View>(view, id) as WebView?
                if (webView != null) {
                    return WebPageBinding(view as ConstraintLayout, ivBack, tvTitle, webView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // finish closes the whole activity rather than stepping back through the WebView's page
        // history.
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = title
        // The page is loaded once, here. initData and initObserver are empty, so nothing reloads
        // it later.
        binding.webView.loadUrl(url)
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

}
