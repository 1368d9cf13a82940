// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 7-10 ----
import app.coroutines.CoroutineLauncher
import app.feature.home.FeatureAction
import app.feature.home.FeatureLambda
import app.tracking.Analytics
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 28-28 ----
                Analytics.track(
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 38-39 ----
             AdManager.showRewardAd(fragment.requireActivity(),index="signed_extra", onError = {
                    val lastList = fragment.mRewardsAdapter.getItems().filterIsInstance<SignBean>()
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 53-53 ----
                }, onSuccess = FeatureAction(7, view, fragment))
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 60-60 ----
                val binding = fragment.binding!!
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 62-62 ----
                binding.RefreshLayout.isRefreshing = false
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 70-71 ----
                val binding = fragment.binding!!
                binding.topLayout.text = point.point.toString()
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 87-88 ----
                val binding = fragment.binding!!
                binding.signInTimesView.text =
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 93-94 ----
                        continuousDays.toString(),
                        FeatureLambda.highlightStyle
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 100-100 ----
                    CoroutineLauncher.launch(fragment, SignTask(need, fragment))
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 102-102 ----
                cn.dataeye.android.utils.h_2.w(binding.recyclerSign).i(list)
// ---- src/main/java/app/rewards/RewardsLambda.kt, first commit lines 108-109 ----
                val binding = fragment.binding!!
                cn.dataeye.android.utils.h_2.w(binding.recycler).i(list)
