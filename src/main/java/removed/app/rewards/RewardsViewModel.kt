// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 7-7 ----
import app.tracking.Analytics
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 19-19 ----
    val taskResult = MutableLiveData<List<TaskConfig>>()
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 28-33 ----
        this.launch {
            val result = CoroutineUtils.loadTasksCoroutine(this).await()
            if (result.code == 200) {
                taskResult.value = result.data
            } else {
                ToastUtils.showToast(result.msg ?: "")
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 48-48 ----
                10001 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 56-56 ----
                10002 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 64-64 ----
                10003 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 75-75 ----
                10004, 10005 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 87-87 ----
                10006, 10007, 10008, 10009 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 99-99 ----
                10010, 10011 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 119-119 ----
                10001 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 125-125 ----
                10002 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 131-131 ----
                10003 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 137-137 ----
                10004, 10005 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 143-143 ----
                10006, 10007, 10008, 10009 -> Analytics.track(
// ---- src/main/java/app/rewards/RewardsViewModel.kt, first commit lines 149-149 ----
                10010, 10011 -> Analytics.track(
