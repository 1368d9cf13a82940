package app.drama.records

import android.view.View
import app.base.BaseViewBindingFragment
import app.callbacks.divider
import app.callbacks.setup
import app.databinding.PageRefreshBinding
import com.tv.dramaflix.R

/** One My Reels page: reelsType 1 lists the collected dramas, 2 the watch history. */
class RecordsFragment : BaseViewBindingFragment<PageRefreshBinding>(R.layout.fragment_recycler_status) {

    /** The page's reelsType; ReelsBindLambda picks the endpoint and the follow heart by it. */
    var kind = DEFAULT_VALUE

    override fun createBinding(view: View): PageRefreshBinding = PageRefreshBinding.bind(view)

    override fun initView() {
        kind = arguments?.getInt("reelsType") ?: DEFAULT_VALUE
        binding.recycler.divider { ReelsBindLambda(this@RecordsFragment, 1).invoke(this) }
        binding.recycler.setup { ReelsSetupLambda(this@RecordsFragment, 3).invoke(this, it) }
    }

    override fun initData() {
        ReelsBindLambda(this, 0).invoke(binding.page)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
