// Stand-in for the BRV library's PageRefreshLayout (not served): a pull-to-refresh layout over
// SwipeRefreshLayout that runs a page-loading block.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private var pageBlock: (suspend CoroutineScope.() -> Unit)? = null

    init {
        setOnRefreshListener { pageBlock?.let { launchPageScope(it) } }
    }

    /** Runs block as this page's load; the refresh indicator shows until it ends. */
    fun launchPageScope(block: suspend CoroutineScope.() -> Unit): Job {
        pageBlock = block
        isRefreshing = true
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        return scope.launch {
            try {
                block()
            } finally {
                isRefreshing = false
            }
        }
    }

    /** The page loaded: the indicator stops (the list itself stays as the app set it; no empty view is kept). */
    fun showContent() {
        isRefreshing = false
    }

    fun showEmpty() = showContent()
}
