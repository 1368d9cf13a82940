package com.tv.dramaflix.ui.me

import app.callbacks.DispatchLambda
import cn.dataeye.android.utils.h_2
import com.hjq.language.MultiLanguages
import com.tv.dramaflix.databinding.ActivityCoinsRecordBinding
import com.tv.dramaflix.ui.base.BaseActivity
import app.dispatch.TaskDispatcher
import app.feature.home.FeatureLambda
import java.text.SimpleDateFormat
import app.me.listeners.CoinsRecordCallback

class CoinsRecordActivity : BaseActivity<ActivityCoinsRecordBinding>() {
    /**
     * The locale comes from the language chosen in the app, read once when the activity is
     * created.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", MultiLanguages.getAppLanguage(TaskDispatcher.getApp()))

    override fun createBinding(): ActivityCoinsRecordBinding = ActivityCoinsRecordBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        val recycler = binding.recycler
        h_2.t(recycler, FeatureLambda.recyclerStyle)
        h_2.F(recycler, 0, 15)
        h_2.P(recycler, DispatchLambda(this, 2))
    }

    override fun initObserver() {

    }

    override fun initData() {
        val page = binding.page
        // The callback is set before page.n() so the first call already sees it.
        page.b1 = CoinsRecordCallback(this, 0)
        page.n()
    }
}
