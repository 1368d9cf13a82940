// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 8-8 ----
import androidx.activity.b_2
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 11-14 ----
import app.dispatch.scheduleDelayedTask
import app.extensions.putExtraPairs
import app.feature.home.UnlockTipsCallback
import app.launcher.CoroutineLauncher
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 17-18 ----
import app.tracking.EventCategory
import app.tracking.EventKey
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 45-45 ----
                        CoroutineLauncher.launch {
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 48-48 ----
                            val response = Post<UnlockResponse>("ellatia/check/and/unlock", block = UnlockAdLambda(dialog, 1)).await()
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 53-53 ----
                                    b_2.B("short play info error", 1, Handler(Looper.getMainLooper()))
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 56-56 ----
                                    b_2.B("short play info error", 1, Handler(Looper.getMainLooper()))
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 60-60 ----
                                    b_2.B(msg, 1, Handler(Looper.getMainLooper()))
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 63-63 ----
                                    b_2.B("coins not enough", 1, Handler(Looper.getMainLooper()))
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 69-69 ----
                                    EventBus.send(PurchaseVideoSuccess(dialog.episodeIndex, response.freeEpisodes, 0))
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 81-82 ----
                                    DramaFlixApp.instance.scheduleDelayedTask()
                                    EventBus.send(PurchaseVideoSuccess(episodeIndex, response.freeEpisodes, 0))
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 97-97 ----
                        intent.putExtraPairs(*params)
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 118-120 ----
                            (dialog.context as VideoDetailActivity).getViewModel().run {
                                val pop = UnlockTipsPop(context, UnlockTipsCallback(10, context, this))
                                pop.l()
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 132-132 ----
                if (dialog.binding.autoUnlockView.isSelected) {
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 135-135 ----
                    dialog.binding.autoUnlockView.isSelected = false
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 137-137 ----
                    b_2.B("stop auto unlock", 1, Handler(Looper.getMainLooper()))
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 139-139 ----
                    dialog.binding.autoUnlockView.isSelected = true
// ---- src/main/java/app/playback/flow/UnlockPopClickListener.kt, first commit lines 141-141 ----
                    b_2.B("start auto unlock", 1, Handler(Looper.getMainLooper()))
