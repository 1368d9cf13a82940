// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 10-10 ----
import cn.dataeye.android.utils.PushReporter
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 14-14 ----
import requests.CoroutineLauncher
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 17-21 ----
import feedback.QuestionDataLoader
import lists.ListUtils
import utils.CoroutineUtils
import views.TypeChecks
import bindings.BindingHolder
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 34-34 ----
    val imageList: ArrayList<*> = ListUtils.toArrayList(arrayOf(placeholderImage))
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 36-36 ----
    override fun createBinding(): BindingHolder {
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 39-39 ----
        val btnSubmit = TypeChecks.findChildViewById(id, view) as TextView?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 42-42 ----
            val etContact = TypeChecks.findChildViewById(id, view) as EditText?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 45-45 ----
                val etProblemDetail = TypeChecks.findChildViewById(id, view) as EditText?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 48-48 ----
                    val ivBack = TypeChecks.findChildViewById(id, view) as ImageView?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 51-51 ----
                        val recyclerImage = TypeChecks.findChildViewById(id, view) as RecyclerView?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 54-54 ----
                            val recyclerQuestion = TypeChecks.findChildViewById(id, view) as RecyclerView?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 73-73 ----
        CoroutineUtils.setStatusBarColor(this, Color.parseColor("#1B1B1B"), false)
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 75-75 ----
        PushReporter.setupAdapter(binding.recyclerQuestion, FeedbackCallbacks(this, 2))
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 77-77 ----
        PushReporter.setupAdapter(binding.recyclerImage, FeedbackCallbacks(this, 3)).setItems(imageList)
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitActivity.kt, first commit lines 84-84 ----
        CoroutineLauncher.launch(this, QuestionDataLoader(this, null)).callback = FeedbackCallbacks(this, 0)
