// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 5-7 ----
import android.os.Handler
import android.os.Looper
import androidx.activity.b_2
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 9-9 ----
import app.adoptions.AdOption
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 15-16 ----
import app.clicks.ItemClickLambda
import app.collections.ListOps
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 18-19 ----
import app.launcher.CoroutineLauncher
import app.logging.LogConfig
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 21-22 ----
import app.sorting.Sorter
import app.tracking.Analytics
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 24-24 ----
import app.ui.binder.AdapterBinder
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 38-38 ----
class RewardLambda(private val fragment: RewardsFragment, private val kind: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Unit> {
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 53-53 ----
            1 -> { Analytics.logEvent(EventCategory.REWARDS_PAGE_ACTION, Pair(EventKey.PAGE, fragment.pageSource), Pair(EventKey.ACTION, "click_go"), Pair(EventKey.TASK, "invite_friend")); LogConfig.record(fragment.requireContext(), "app", 0L) }
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 58-58 ----
                    b_2.B(fragment.getString(R.string.task_reward_received), 1, Handler(Looper.getMainLooper()))
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 62-64 ----
                    val unclaimed = ListOps.sortedWith(Sorter(6), model.child).firstOrNull { it.completeStatus == 1 } ?: return
                    fragment.viewModel.reportTaskClick(unclaimed, fragment.pageSource)
                    CoroutineLauncher.launch(fragment, TaskFinishCoroutine(fragment, unclaimed))
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 73-73 ----
                if (task.completeStatus == 2) { b_2.B(fragment.getString(R.string.task_reward_received), 1, Handler(Looper.getMainLooper())) } else {
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 78-78 ----
                        10001 -> { fragment.viewModel.reportTaskClick(task, fragment.pageSource); if (task.completeStatus == 0) { if (fragment.pageSource == "rewards_page") fragment.requireActivity() as RewardsActivity else fragment.requireActivity() as MainActivity } else { CoroutineLauncher.launch(fragment, ClaimTaskRewardStep1(fragment, task)) } }
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 81-81 ----
                        10002 -> { if (CommonConfigPrefs.communityManage.isNotEmpty()) { val intent = Intent(Intent.ACTION_VIEW, Uri.parse(CommonConfigPrefs.communityManage)); if (fragment.activity != null && intent.resolveActivity(fragment.requireActivity().packageManager) != null) { fragment.viewModel.reportTaskClick(task, fragment.pageSource); fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(CommonConfigPrefs.communityManage))); CoroutineLauncher.launch(fragment, ClaimTaskRewardStep2(fragment, task)) } } }
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 84-85 ----
                        10003 -> { fragment.viewModel.reportTaskClick(task, fragment.pageSource); AdManager.showRewardAd(fragment.requireActivity(), adPositionId = "task_watch_ad", adOption = AdOption.DEFAULT, callback = AdLambda(fragment, 1)) }
                        else -> { fragment.viewModel.reportTaskClick(task, fragment.pageSource); if (task.completeStatus == 0) RewardsFragment.openMainActivity(fragment) else CoroutineLauncher.launch(fragment, ClaimTaskRewardStep3(fragment, task)) }
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 95-100 ----
            0 -> { if (SignBean::class.java.isInterface) AdapterBinder.register(R.layout.item_sign, 10, adapter.interfaceBinders, SignBean::class) else AdapterBinder.register(R.layout.item_sign, 11, adapter.classBinders, SignBean::class); adapter.typeSelector = FeatureLambda.variant25; adapter.setOnClick(R.id.itemSign, ItemClickLambda(2, fragment, adapter)) }
            else -> { if (TitleBean::class.java.isInterface) AdapterBinder.register(R.layout.item_title, 12, adapter.interfaceBinders, TitleBean::class) else AdapterBinder.register(R.layout.item_title, 13, adapter.classBinders, TitleBean::class)
                if (TaskConfig::class.java.isInterface) AdapterBinder.register(R.layout.item_task_config, 14, adapter.interfaceBinders, TaskConfig::class) else AdapterBinder.register(R.layout.item_task_config, 15, adapter.classBinders, TaskConfig::class)
                if (InviteItemBean::class.java.isInterface) AdapterBinder.register(R.layout.item_invite, 16, adapter.interfaceBinders, InviteItemBean::class) else AdapterBinder.register(R.layout.item_invite, 17, adapter.classBinders, InviteItemBean::class)
                if (WatchItemBean::class.java.isInterface) AdapterBinder.register(R.layout.item_watch, 18, adapter.interfaceBinders, WatchItemBean::class) else AdapterBinder.register(R.layout.item_watch, 19, adapter.classBinders, WatchItemBean::class)
                adapter.typeSelector = ItemBinder(2, fragment, adapter)
// ---- src/main/java/app/rewards/RewardLambda.kt, first commit lines 103-103 ----
                adapter.setOnClick(R.id.itemInvite, RewardLambda(fragment, 1)); adapter.setOnClick(R.id.itemWatch, RewardLambda(fragment, 2)); adapter.setOnClick(R.id.itemTask, RewardLambda(fragment, 3))
