/*
 * Connects HomeViewModel's LiveData to the home screen views. initData starts the fetch, initView
 * builds the three-column recommendation grid and its listeners, and initObserver pushes each
 * LiveData update into the views. Sign-in starts in several places: the gift buttons, login events
 * and onResume all ask the view model for the sign state. A non-null signState then launches a
 * CheckInSignTask, which writes back through this fragment's public viewModel.
 */
package app.feature

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewBindingFragment
import app.databinding.FragmentHomeBinding
import app.callbacks.models
import app.callbacks.setup
import app.rewards.LoginEventCollector
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.MainActivity
import kotlinx.coroutines.launch

class HomeFragment : BaseViewBindingFragment<FragmentHomeBinding>(R.layout.fragment_home) {

    /**
     * Public so CheckInSignTask can reach signTipData, and viewModels() scopes it to this
     * fragment.
     */
    val viewModel: HomeViewModel by viewModels()

    override fun createBinding(view: View): FragmentHomeBinding {
        return FragmentHomeBinding.bind(view)
    }

    override fun initData() {
        viewModel.fetchData()
    }

    override fun initView() {

        binding.floatPlayBg.setOnClickListener {
            viewModel.restoreFloatPlayItem()
        }
        binding.recycler.layoutManager =
            GridLayoutManager(requireContext(), 3).apply {
                // RecommendSpanSizeLookup decides how many of the three grid columns each item
                // occupies.
                spanSizeLookup = RecommendSpanSizeLookup(this@HomeFragment)
            }
        binding.recycler.addItemDecoration(RecommendItemDecoration(this))
        // The adapter starts with the current homeData value; the homeData observer in initObserver
        // replaces it later.
        binding.recycler.setup(HomeItemLambda(this, 8)).models =
            viewModel.homeData.value
        binding.btnGift.setOnClickListener {
            viewModel.getSignState()
        }
        binding.btnGiftNow.setOnClickListener {
            viewModel.getSignState()
        }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll deltas, used as the offset from the top. For example,
            // scrolls of +400 then +300 give 700.
            private var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalDy += dy
                // The flag changes only when the sum crosses 600, not on every scroll event. At
                // exactly 600, neither branch runs and the flag keeps its previous value.
                if (totalDy > 600 && (!viewModel.canScrollVertically())) {
                    viewModel.canScrollVertically(true)
                }
                if (totalDy < 600 && (viewModel.canScrollVertically())) {
                    viewModel.canScrollVertically(false)
                }

            }

        })

    }

    override fun initObserver() {

        //首页推荐数据
        viewModel.homeData.observe(this) {
            binding.recycler.models = it
        }
        viewModel.signData.observe(this, HomeCallback(this, 10)::invoke)
        viewModel.loading.observe(this) {
            // The gift button is disabled only while loading is true, so null or false leave it
            // enabled.
            binding.btnGift.isEnabled = it != true
        }
        //签到获取数据状态回调
        viewModel.signState.observe(this) { bean ->
            if (bean != null) {
                // scopeNetLife ties the check-in request to this fragment's lifecycle.
                scopeNetLife {
                    CheckInSignTask(bean, this@HomeFragment).execute(this)
                }
                // One check-in per delivered day: a re-delivery of the same value starts none.
                viewModel.signState.value = null
            }
        }
        viewModel.signTipData.observe(this) {
            // The tip button shows only for true, and CheckInSignTask sets the value to false
            // after a check-in.
            binding.btnGiftNow.isVisible = it == true
        }
        lifecycleScope.launch {
            // Re-queries the sign state for each event the collector delivers and ignores both
            // callback arguments.
            with(LoginEventCollector(arrayOf()) { _, _ -> viewModel.getSignState() }) { collect() }
        }
        viewModel.floatPlayData.observe(this) {
            binding.floatPlayTitle.text = it
            // Each title update makes the float-play bar visible.
            binding.floatPlayBg.isVisible = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The sign state is re-checked on every resume unless MainActivity has suspended
        // refreshing.
        if (!(requireActivity() as MainActivity).refreshSuspended) {
            viewModel.checkSignState()
        }
    }

}
