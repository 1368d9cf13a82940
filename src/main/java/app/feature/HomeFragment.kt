package app.feature

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewBindingFragment
import app.databinding.FragmentHomeBinding
import app.ext.onClick
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.HomeRecord
import com.tv.dramaflix.data.model.LoginEvent
import com.tv.dramaflix.data.model.RefreshHomeRecord
import com.tv.dramaflix.ui.MainActivity

class HomeFragment : BaseViewBindingFragment(R.layout.fragment_home) {

    val viewModel: HomeViewModel by viewModels()

    private val binding: FragmentHomeBinding
        get() = viewBinding!! as FragmentHomeBinding

    override fun bindView(v: View): FragmentHomeBinding {
        return FragmentHomeBinding.bind(v)
    }

    override fun loadData() {
        viewModel.fetchData()
    }

    override fun initView() {

        binding.floatPlayBg.setOnClickListener {
            viewModel.restoreFloatPlayItem()
        }
        binding.recycler.layoutManager =
            GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = RecommendSpanSizeLookup(this@HomeFragment)
            }
        binding.recycler.addItemDecoration(RecommendItemDecoration(this))
        // The adapter starts with the current rv value; the rv observer in observeData replaces it
        // later.
        binding.recycler.setup { addType<HomeRecord>(R.layout.item_home_record) }.models =
            viewModel.rv.value
        binding.btnGift.onClick {
            viewModel.getSignState()
        }
        binding.btnGiftNow.onClick {
            viewModel.getSignState()
        }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll since the listener was attached; it goes down again
            // when scrolling back up.
            private var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalDy += dy
                // The 600 threshold toggles the flag once in each direction; the current-value
                // checks skip repeat updates, and at exactly 600 neither branch runs.
                if (totalDy > 600 && (!viewModel.canScrollVertically())) {
                    viewModel.canScrollVertically(true)
                }
                if (totalDy < 600 && (viewModel.canScrollVertically())) {
                    viewModel.canScrollVertically(false)
                }

            }

        })

    }

    override fun observeData() {

        //首页推荐数据
        viewModel.rv.observe(this) {
            binding.recycler.models = it
        }
        viewModel.loading.observe(this) {
            // The gift button is disabled only while loading is true; false or null enable it.
            binding.btnGift.isEnabled = it != true
        }
        //签到获取数据状态回调
        viewModel.signState.observe(this) { bean ->
            if (bean != null) {
                // Each non-null sign state starts its own check-in task.
                scopeNetLife {
                    CheckInSignTask(bean, this@HomeFragment).execute(this)
                }
            }
        }
        viewModel.signTipData.observe(this) {
            // A null value hides the button, the same as false.
            binding.btnGiftNow.isVisible = it == true
        }
        receiveEvent<LoginEvent> {
            viewModel.getSignState()
        }
        receiveEvent<RefreshHomeRecord> {
        }
        viewModel.floatPlayData.observe(this) {
            binding.floatPlayTitle.text = it
        }
    }

    override fun onShow() {
        // The sign check is skipped while the activity has refresh suspended.
        if (!(requireActivity() as MainActivity).refreshSuspended) {
            viewModel.checkSignState()
        }
    }

}
