// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/feedback/FeedbackItemSetup.kt, first commit lines 14-14 ----
import app.blocks.ItemCallbacks
// ---- src/main/java/feedback/FeedbackItemSetup.kt, first commit lines 17-17 ----
import app.extras.putPairExtras
// ---- src/main/java/feedback/FeedbackItemSetup.kt, first commit lines 19-20 ----
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
// ---- src/main/java/feedback/FeedbackItemSetup.kt, first commit lines 37-43 ----
                val layout = ItemCallbacks.replyItemLayout
                // 接口类型与普通类型分别登记布局
                if (Modifier.isInterface(FeedBackBean::class.java.modifiers)) {
                    adapter.interfacePool[typeOf<FeedBackBean>()] = layout
                } else {
                    adapter.typePool[typeOf<FeedBackBean>()] = layout
                }
// ---- src/main/java/feedback/FeedbackItemSetup.kt, first commit lines 47-47 ----
                adapter.onClick(R.id.itemBg, ItemCallbacks.itemBgClick)
// ---- src/main/java/feedback/FeedbackItemSetup.kt, first commit lines 65-65 ----
                val extraIf = arrayOf<Pair<String, Any?>>(Pair("feedbackId", feedbackListData.id), Pair("feedbackData", feedbackListData))
// ---- src/main/java/feedback/FeedbackItemSetup.kt, first commit lines 67-67 ----
                if (extraIf.isNotEmpty()) intent.putPairExtras(*extraIf)
// ---- src/main/java/feedback/FeedbackItemSetup.kt, first commit lines 80-80 ----
                    val handler = CheckInCompleteHandler(rewardsFragment, item, nt, v, null)
// ---- src/main/java/feedback/FeedbackItemSetup.kt, first commit lines 84-84 ----
                    DialogCoroutineScope(requireActivity, null, null, Dispatchers.Main).launch(handler)
