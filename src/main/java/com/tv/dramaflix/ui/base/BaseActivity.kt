/*
 * Base for view-binding screens. The context is wrapped by MultiLanguages before anything else,
 * and onCreate fixes the order createBinding, setContentView, initView, initObserver, initData for
 * subclasses. It also holds an optional loading popup, created lazily by showLoading and dismissed
 * in onDestroy.
 */
package com.tv.dramaflix.ui.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.hjq.language.MultiLanguages
import loading.LoadingPopupRunnable
import app.home.LoadingPopupWindow

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
    var loadingPopup: LoadingPopupWindow? = null

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    /**
     * Both branches post to the root view's queue and do nothing until binding is set in onCreate.
     * Showing is skipped once the activity is finishing or destroyed; hiding is skipped only when
     * finishing.
     */
    fun showLoading(loading: Boolean) {
        if (loading) {
            if (isFinishing || isDestroyed) return
            if (loadingPopup == null) loadingPopup = LoadingPopupWindow(this)
            if (::binding.isInitialized) {
                binding.root.post(LoadingPopupRunnable(this, 1))
            }
        } else {
            if (!isFinishing) {
                if (::binding.isInitialized) {
                    binding.root.post(LoadingPopupRunnable(this, 0))
                }
            }
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        initView()
        initObserver()
        initData()
    }

    @CallSuper
    override fun onDestroy() {
        // Errors from dismissing are swallowed so super.onDestroy always runs.
        try {
            loadingPopup?.run {
                if (isShowing) dismiss()
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    abstract fun createBinding(): VB
    abstract fun initView()
    abstract fun initObserver()
    abstract fun initData()

}
