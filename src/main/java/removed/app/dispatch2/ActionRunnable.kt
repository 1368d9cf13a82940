// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 4-5 ----
import ads.AdContextHolder
import analytics.Analytics
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 7-18 ----
import async.CoroutineLauncher
import com.applovin.impl.zp
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.g5_2
import com.inmobi.media.gb_2
import com.inmobi.media.ld_2
import com.inmobi.media.o2_2
import com.inmobi.media.o3_2
import com.inmobi.media.we_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.on
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 25-25 ----
import core.AppHolder
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 33-34 ----
import tracking.EventCategory
import tracking.EventKey
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 40-41 ----
     * Ids 0 and 1 do nothing. Any id above 26 or below 0 falls to the else branch, so an unknown
     * id still runs an action instead of being ignored.
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 47-62 ----
            2 -> zp.c()
            3 -> AlarmManagerSchedulerBroadcastReceiver.a
            4 -> g5_2.c()
            5 -> gb_2.e()
            6 -> gb_2.a()
            7 -> com.inmobi.media.h2_2.a()
            8 -> ld_2.g()
            9 -> o2_2.a()
            10 -> o3_2.G()
            11 -> o3_2.E()
            12 -> o3_2.I()
            13 -> o3_2.K()
            14 -> we_2.b()
            15 -> InMobiSdk.b()
            16 -> InMobiUnifiedIdService.a()
            17 -> on.f()
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 73-73 ----
                        Analytics.load(entry.value as AdLoader, AdContextHolder.loadScenes)
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 88-88 ----
            19 -> CoroutineLauncher.launch(DispatcherHolder.appScope, LaunchTask(null))
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 140-140 ----
                                Analytics.track(EventCategory.PUSH_SHOW,
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 159-159 ----
                            cn.dataeye.android.utils.h_2.D(dramaPush, null)
// ---- src/main/java/app/dispatch2/ActionRunnable.kt, first commit lines 164-167 ----
            24 -> com.vungle.ads.k_2.a()
            25 -> com.vungle.ads.internal.executor.l_2.a()
            26 -> com.vungle.ads.internal.executor.l_2.b()
            else -> com.vungle.ads.internal.executor.l_2.c()
