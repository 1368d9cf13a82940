// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 9-9 ----
import app.analytics.EventName
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 11-11 ----
import app.coroutine2.LifecycleEventScope
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 14-19 ----
import app.ext.click
import app.home.RewardCoinsDialog
import app.lifecycle.launchLifeRequest
import app.tracking.EventTracker
import app.viewmodel.launchRequest
import cn.dataeye.android.utils.h_2
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 24-24 ----
class RewardsFragment : BaseViewBindingFragment<CheckInDialogBinding>(R.layout.fragment_rewards), View.OnClickListener {
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 27-27 ----
    private var pageSource = ""
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 29-29 ----
    override fun bindView(view: View): CheckInDialogBinding {
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 40-40 ----
            EventTracker.track(EventName.REWARDS_PAGE_SHOW, EventKey.SHOW to pageSource)
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 44-47 ----
            LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch {
                RewardDialogEventBus.refreshSign.collect {
                    viewModel.loadData()
                }
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 51-55 ----
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch {
            // An auto sign reloads the data and also opens the main screen.
            RewardDialogEventBus.receiveAutoSign.collect {
                viewModel.loadData()
                openMainActivity()
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 58-60 ----
        LifecycleEventScope(this, Lifecycle.Event.ON_DESTROY).launch {
            LoginEventBus.coinEvent.collect {
                viewModel.loadData()
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 69-91 ----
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
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 97-97 ----
        // openMainActivity.
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 101-104 ----
    override fun observeViewModel() {
        viewModel.pointResult.observe(this) { result ->
            when (result) {
                else -> {
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 106-108 ----
            }
        }
        viewModel.loadingState.observe(this) { loading ->
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 115-122 ----
        viewModel.taskResult.observe(this) {
            it?.let { task ->
                if (task.reward_type == 1 && task.reward_num > 0) {
                    viewModel.reportTaskResult(task)
                    val coins = task.reward_num.toString()
                    val rewardCoinsDialog =
                        RewardCoinsDialog(requireContext(), coins, "MYTASK_REWARDS")
                    rewardCoinsDialog.show()
// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 124-125 ----
                    RewardDialogEventBus.refreshTask.tryEmit(Unit)

// ---- src/main/java/app/rewards/RewardsFragment.kt, first commit lines 129-176 ----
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
