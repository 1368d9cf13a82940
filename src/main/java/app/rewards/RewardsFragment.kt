package app.rewards

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.analytics.EventKey
import app.analytics.EventName
import app.base.BaseViewBindingFragment
import app.coroutine2.LifecycleEventScope
import app.databinding.CheckInDialogBinding
import app.dispatch2.ActionRunnable
import app.ext.click
import app.home.RewardCoinsDialog
import app.lifecycle.launchLifeRequest
import app.tracking.EventTracker
import app.viewmodel.launchRequest
import cn.dataeye.android.utils.h_2
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.MainActivity
import kotlinx.coroutines.launch

class RewardsFragment : BaseViewBindingFragment<CheckInDialogBinding>(R.layout.fragment_rewards), View.OnClickListener {

    val viewModel: RewardsViewModel by viewModels()
    private var pageSource = ""

    override fun bindView(view: View): CheckInDialogBinding {
        return CheckInDialogBinding.bind(view)
    }

    override fun initData() {
        if (arguments?.getBoolean("formActivity") == true) {
            pageSource = "rewards_page"
        } else {
            pageSource = "rewards_tab"
        }
        if (pageSource == "rewards_page") {
            EventTracker.track(EventName.REWARDS_PAGE_SHOW, EventKey.SHOW to pageSource)
        } else {
            // Only the tab instance reloads on refreshSign; the page instance tracks a show event
            // instead. Every collector here stays active until ON_DESTROY.
            LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch {
                RewardDialogEventBus.refreshSign.collect {
                    viewModel.loadData()
                }
            }
        }

        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch {
            // An auto sign reloads the data and also opens the main screen.
            RewardDialogEventBus.receiveAutoSign.collect {
                viewModel.loadData()
                openMainActivity()
            }
        }
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch {
            LoginEventBus.coinEvent.collect {
                viewModel.loadData()
            }
        }
        viewModel.loadData()
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadData()
        }
    }

    override fun setupListeners() {
        h_2.P(binding.recyclerSign) {
            if (pageSource == "rewards_page") {
                EventTracker.track(EventName.REWARDS_ITEM_CLICK, EventKey.LOCATION to pageSource)
            }
            openMainActivity()
        }
        binding.btnCheckIn.click {
            EventTracker.track(EventName.SIGN_IN_PAGE_CLICK, EventKey.LOCATION to pageSource)
            viewModel.signIn()
        }
        h_2.P(binding.recycler) {
            if (pageSource == "rewards_page") {
                EventTracker.track(EventName.MY_TASK_CLICK, EventKey.LOCATION to pageSource)
            }
            openMainActivity()
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also covers coming back from the screen opened by
        // openMainActivity.
        viewModel.loadData()
    }

    override fun observeViewModel() {
        viewModel.pointResult.observe(this) { result ->
            when (result) {
                else -> {
                }
            }
        }
        viewModel.loadingState.observe(this) { loading ->
            if (!loading) {
                // Only a false value clears the spinner; true leaves the refresh indicator as it
                // is.
                binding.swipeRefresh.isRefreshing = false
            }
        }
        viewModel.taskResult.observe(this) {
            it?.let { task ->
                if (task.reward_type == 1 && task.reward_num > 0) {
                    viewModel.reportTaskResult(task)
                    val coins = task.reward_num.toString()
                    val rewardCoinsDialog =
                        RewardCoinsDialog(requireContext(), coins, "MYTASK_REWARDS")
                    rewardCoinsDialog.show()

                    RewardDialogEventBus.refreshTask.tryEmit(Unit)

                }
            }
        }
        viewModel.signResult.observe(this) {
            it?.let { task ->
                val coins = task.toString()
                val rewardCoinsDialog =
                    RewardCoinsDialog(requireContext(), coins, "CHECK_IN_REWARDS")

                // The reload waits for the check-in dialog to close, so the sign list updates
                // after dismissal.
                rewardCoinsDialog.setOnDismissListener {
                    viewModel.loadData()
                }
                rewardCoinsDialog.show()
                RewardDialogEventBus.userInfoEvent.tryEmit(Unit)
                LoginEventBus.userChange.tryEmit(Unit)
            }
        }

        // Each finishTask event runs FinishTaskHandler in a scope tied to this fragment until
        // ON_DESTROY.
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch {
            RewardDialogEventBus.finishTask.collect {
                FinishTaskHandler(this@RewardsFragment)
            }
        }
    }

    override fun fetchData() {
        val model = viewModel
        // Sign rules and info load in the view model's scope, while loadData runs in the
        // fragment's lifecycle scope.
        model.launchRequest {
            LoadSignDataCall(model)
        }
        launchLifeRequest {
            viewModel.loadData()
        }
    }

    private fun openMainActivity() {
        val context: Context? = context
        val intent = if (context != null) Intent(context, MainActivity::class.java) else Intent()
        startActivity(intent)
        // Follow-up action once the main screen has been started
        binding.swipeRefresh.postDelayed(ActionRunnable(21), 300L)
    }


}
