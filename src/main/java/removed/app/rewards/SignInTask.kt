// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/rewards/SignInTask.kt, first commit lines 3-4 ----
import analytics.EventCategory
import analytics.EventKey
// ---- src/main/java/app/rewards/SignInTask.kt, first commit lines 10-10 ----
import dialog.SignSuccessDialog
// ---- src/main/java/app/rewards/SignInTask.kt, first commit lines 13-13 ----
import netdeferred.ResultDeferred
// ---- src/main/java/app/rewards/SignInTask.kt, first commit lines 15-15 ----
import tracking.Analytics
// ---- src/main/java/app/rewards/SignInTask.kt, first commit lines 22-22 ----
        ResultDeferred(async(qe.m0_2.b + kotlin.jvm.internal.k_2.a()) {
// ---- src/main/java/app/rewards/SignInTask.kt, first commit lines 24-24 ----
        }).await()
// ---- src/main/java/app/rewards/SignInTask.kt, first commit lines 26-26 ----
        Analytics.report(
// ---- src/main/java/app/rewards/SignInTask.kt, first commit lines 31-31 ----
        TaskDispatcher.scheduleDelayedTask()
// ---- src/main/java/app/rewards/SignInTask.kt, first commit lines 35-41 ----
        fragment.binding!!.signTip.text =
            com.bumptech.glide.c_2.G(
                fragment.getString(R.string.you_have_signed_in_for_1_day_in_total, signBean.day.toString()),
                signBean.day.toString()
            ) {
                fontRes = R.font.source_sans_pro_semi_bold
            }
// ---- src/main/java/app/rewards/SignInTask.kt, first commit lines 43-44 ----
        cn.dataeye.android.utils.h_2.w(fragment.binding!!.recyclerSign).notifyItemChanged(signBean.day - 1)
        SignSuccessDialog(fragment.requireContext(), signBean.signValue).show()
