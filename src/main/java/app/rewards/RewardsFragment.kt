/*
 * Runs the rewards screen. initData records where the page was opened from, starts the event
 * collectors and the check-in info load, and wires pull-to-refresh. initListener sets up the two
 * lists and the check-in button, and initObserver hands each view-model result to RewardsLambda
 * with its own index. Each collector runs in its own coroutine bound to the view lifecycle owner
 * and ON_DESTROY, and every reload goes through viewModel.loadData.
 */
package app.rewards

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.base.BaseViewBindingFragment
import app.callbacks.setup
import app.coroutine2.LifecycleCoroutineScope
import app.databinding.FragmentRewardsBinding
import app.dispatch2.ActionRunnable
import app.view.DebouncedClickListener
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.MainActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.data.model.LoginSuccessEvent
import com.tv.dramaflix.data.model.UpdateCoinsEvent
import kotlinx.coroutines.launch

class RewardsFragment : BaseViewBindingFragment<FragmentRewardsBinding>(R.layout.fragment_rewards) {

    val viewModel: RewardsViewModel by viewModels()
    /**
     * initData sets this to rewards_page or rewards_tab; it stays empty until then.
     */
    internal var pageSource = ""

    override fun createBinding(view: View): FragmentRewardsBinding {
        return FragmentRewardsBinding.bind(view)
    }

    override fun initData() {
        // Missing arguments or a missing key give false, so the fragment is treated as the tab.
        if (arguments?.getBoolean("formActivity") == true) {
            pageSource = "rewards_page"
        } else {
            pageSource = "rewards_tab"
        }
        // Only the page logs a show event, and only the tab listens for sign refreshes, using
        // handler mode 0.
        if (pageSource == "rewards_page") {
            Analytics.logEvent(EventCategory.REWARDS_PAGE_SHOW, EventKey.SHOW to pageSource)
        } else {
            LifecycleCoroutineScope(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).launch {
                with(RefreshSignCollector(arrayOf(), CheckInSignHandler(this@RewardsFragment, 0))) { collect() }
            }
        }

        LifecycleCoroutineScope(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).launch {
            // An auto sign's extra reward swaps the extra check-in button.
            with(ReceiveAutoSignCollector(arrayOf(), CheckInSignHandler(this@RewardsFragment, 1))) { collect() }
        }
        // A new CoinEventHandler is built for each event, and the event is cast to the type that
        // the handler method takes.
        LifecycleCoroutineScope(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).launch {
            with(LoginEventCollector(arrayOf()) { _, e -> with(CoinEventHandler(this@RewardsFragment)) { onLoginSuccess(e as LoginSuccessEvent) } }) { collect() }
        }
        LifecycleCoroutineScope(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).launch {
            with(UpdateCoinsCollector(arrayOf()) { _, e -> with(CoinEventHandler(this@RewardsFragment)) { onUpdateCoins(e as UpdateCoinsEvent) } }) { collect() }
        }
        // Loads the check-in info in Net's lifecycle-bound scope and passes that scope to the
        // loader.
        scopeNetLife { CheckInInfoLoader(this@RewardsFragment)(this) }
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner started by the swipe is stopped by the loadingState observer once
            // loading turns false.
            viewModel.loadData()
        }
    }

    override fun initListener() {
        // Sign days scroll horizontally.
        binding.recyclerSign.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerSign.setup(RewardLambda(this, 0))
        // Taps pass through DebouncedClickListener before they reach the check-in action.
        binding.btnCheckIn.setOnClickListener(DebouncedClickListener(RewardsLambda(this, 0)))
        binding.recycler.setup(RewardLambda(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also covers coming back from the screen opened by
        // openMainActivity; it is also the page's first load.
        viewModel.loadData()
    }

    override fun initObserver() {
        viewModel.pointResult.observe(viewLifecycleOwner) { result ->
            RewardsLambda(this, 4)(result)
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            if (!loading) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        viewModel.taskResult.observe(viewLifecycleOwner) {
            RewardsLambda(this, 3)(it)
        }
        // Receives the numbered, state-marked day list posted by LoadSignDataCall.
        viewModel.signResult.observe(viewLifecycleOwner) {
            RewardsLambda(this, 1)(it)
        }
    }

    companion object {
        fun openMainActivity(fragment: RewardsFragment) {
            val context: Context? = fragment.context
            // Without an attached context, an empty Intent is started instead.
            val intent = if (context != null) Intent(context, MainActivity::class.java) else Intent()
            fragment.startActivity(intent)
            // Follow-up action once the main screen has been started
            fragment.binding.swipeRefresh.postDelayed(ActionRunnable(21), 300L)
        }
    }
}
