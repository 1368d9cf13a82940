// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 13-13 ----
import cn.dataeye.android.utils.PushReporter
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 17-17 ----
import requests.CoroutineLauncher
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 20-20 ----
import feedback.ReplyListLoader
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 22-22 ----
import utils.CoroutineUtils
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 24-25 ----
import views.TypeChecks
import bindings.BindingHolder
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 31-33 ----
    private val feedbackId: Int by LazyValue(ExtraDelegateConfig(null, 0, 2))
    private val feedbackData: FeedBackBean by LazyValue(ExtraDelegateConfig(null, null, 3))
    var replyList: List<*>? = null
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 35-35 ----
    override fun createBinding(): BindingHolder {
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 38-38 ----
        val btnReply = TypeChecks.findChildViewById(id, view) as ImageView?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 41-41 ----
            val etReply = TypeChecks.findChildViewById(id, view) as EditText?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 44-44 ----
                val flReply = TypeChecks.findChildViewById(id, view) as FrameLayout?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 47-47 ----
                    val ivBack = TypeChecks.findChildViewById(id, view) as ImageView?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 50-50 ----
                        val recycler = TypeChecks.findChildViewById(id, view) as RecyclerView?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 55-55 ----
                            if ((TypeChecks.findChildViewById(id, view) as RelativeLayout?) != null) {
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 70-70 ----
        CoroutineUtils.setStatusBarColor(this, Color.parseColor("#1B1B1B"), false)
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 72-74 ----
        if (UserPrefs.prefs == null) {
            UserPrefs.prefs = UserPrefs.createPrefs()
        }
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 77-77 ----
        val string = UserPrefs.prefs!!.getString("sp_avatar", "")
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 81-81 ----
        PushReporter.setupAdapter(binding.recycler, FeedbackItemSetup(0, this, userAvatar))
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackReplayListActivity.kt, first commit lines 88-88 ----
        CoroutineLauncher.launch(this, ReplyListLoader(this, null))
