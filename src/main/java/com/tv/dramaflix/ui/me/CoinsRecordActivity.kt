/*
 * Shows the coin record list. The back button finishes, the recycler gets a divider without edge
 * lines, and its setup is delegated to DispatchLambda. initData starts the first load through
 * CoinsRecordCallback on the page view.
 */
package com.tv.dramaflix.ui.me

import app.callbacks.DispatchLambda
import app.callbacks.divider
import app.callbacks.setup
import com.hjq.language.MultiLanguages
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.databinding.ActivityCoinsRecordBinding
import com.tv.dramaflix.ui.base.BaseActivity
import java.text.SimpleDateFormat
import app.me.listeners.CoinsRecordCallback

class CoinsRecordActivity : BaseActivity<ActivityCoinsRecordBinding>() {
    /**
     * Built once per activity with the locale of the chosen app language rather than the system
     * default.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", MultiLanguages.getAppLanguage(DramaFlixApp.instance))

    override fun createBinding(): ActivityCoinsRecordBinding = ActivityCoinsRecordBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        val recycler = binding.recycler
        recycler.divider { edgeVisible = false }
        recycler.setup { DispatchLambda(this@CoinsRecordActivity, 2).invoke(this, it) }
    }

    override fun initObserver() {

    }

    override fun initData() {
        val page = binding.page
        // The first load; a pull runs the same load again.
        CoinsRecordCallback(this, 0).invoke(page)
    }
}
