// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 13-13 ----
import app.me.listeners.RefreshActionRunner
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 16-16 ----
import cn.dataeye.android.utils.PushReporter
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 23-27 ----
import coroutines.CoroutineBuilders
import views.TypeChecks
import bindings.BindingHolder
import events.RevenueListener
import utils.CoroutineUtils
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 32-32 ----
    private val feedbackList: List<*> by LazyValue(ExtraDelegateConfig(null, null, 4))
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 39-39 ----
    override fun createBinding(): BindingHolder {
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 42-42 ----
        val btnSubmit = TypeChecks.findChildViewById(id, view) as TextView?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 45-45 ----
            val ivBack = TypeChecks.findChildViewById(id, view) as ImageView?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 48-48 ----
                val recycler = TypeChecks.findChildViewById(id, view) as RecyclerView?
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 51-51 ----
                    if ((TypeChecks.findChildViewById(id, view) as RelativeLayout?) != null) {
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 66-66 ----
        CoroutineUtils.setStatusBarColor(this, Color.parseColor("#1B1B1B"), false)
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 69-71 ----
        if (UserPrefs.prefs == null) {
            UserPrefs.prefs = UserPrefs.createPrefs()
        }
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 73-73 ----
        val string = UserPrefs.prefs!!.getString("sp_avatar", "")
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 75-78 ----
        if (UserPrefs.prefs == null) {
            UserPrefs.prefs = UserPrefs.createPrefs()
        }
        val string2 = UserPrefs.prefs!!.getString("sp_nick_name", "")
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 81-81 ----
        PushReporter.setupAdapter(binding.recycler, FeedbackSubmitSetupLambda(this, userAvatar, userName)).setItems(feedbackList)
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 83-84 ----
        val adapter = PushReporter.adapterOf(binding.recycler)
        (adapter.items as MutableList<Any?>).add(FooterBean(""))
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 93-96 ----
        CoroutineBuilders.launch(
            LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY), null, 0,
            RefreshEventCollector(arrayOf<String>(), RefreshActionRunner(this, null, 1), null), 3
        )
// ---- src/main/java/com/tv/dramaflix/ui/me/feedback/FeedbackSubmitListActivity.kt, first commit lines 98-98 ----
        binding.swipeRefresh.setOnRefreshListener(RevenueListener(this, 17))
