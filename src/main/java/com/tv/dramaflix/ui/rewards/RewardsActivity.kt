/*
 * Hosts RewardsFragment inside the FrameImageBinding layout, with a back button that finishes the
 * activity. When started with the extra from equal to "unlock", it first shows a long toast
 * telling the user they need more coins.
 */
package com.tv.dramaflix.ui.rewards

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.databinding.FrameImageBinding
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.base.BaseActivity
import app.rewards.RewardsFragment

class RewardsActivity : BaseActivity<FrameImageBinding>() {

    companion object {
        const val DEFAULT_FLAG5 = 0
    }

    override fun createBinding(): FrameImageBinding {
        return FrameImageBinding.inflate(layoutInflater)
    }

    override fun initData() {
        intent?.apply {
            // TextUtils.equals accepts null, so a missing extra simply shows no toast.
            if (TextUtils.equals(getStringExtra("from"), "unlock")) {
                android.widget.Toast.makeText(this@RewardsActivity, getString(R.string.coins_not_enough_go_get_coins_first), android.widget.Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun initObserver() {
    }

    override fun initView() {
        // commitNow runs the replace at once, so the fragment is attached before initView returns;
        // replace also removes any fragment already in flContainer.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.flContainer,
            RewardsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("formActivity", true)
                }
            }
        ).commitNow()
        binding.ivBack.setOnClickListener { finish() }
    }
}
