// Stand-in for the BRV library's PageRefreshLayout (not served): a pull-to-refresh layout over
// SwipeRefreshLayout that runs a page-loading block and shows an empty or content state.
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

    /** True after showEmpty, false after showContent. */
    var isEmpty = false
        private set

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

    fun showEmpty() {
        isEmpty = true
        isRefreshing = false
    }

    fun showContent() {
        isEmpty = false
        isRefreshing = false
    }
}
