// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 7-7 ----
import androidx.activity.o_2
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 13-13 ----
import app.launcher.CoroutineLauncher
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 15-15 ----
import app.util.setDebouncedClick
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 40-40 ----
    override fun readArguments() {
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 44-44 ----
            arguments?.let { o_2.A(it) as ShortPlayInfo? }
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 51-51 ----
            CoroutineLauncher.launch(this, ShortPlayInfoLoader(this, null))
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 55-55 ----
    override fun createBinding(view: View): FragmentViewpagerVideoBinding? = FragmentViewpagerVideoBinding.bind(view)
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 57-57 ----
    override fun hideShareButtons() {
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 59-60 ----
        if (CommonConfigPrefs.prefs == null) CommonConfigPrefs.prefs = CommonConfigPrefs.createPrefs()
        val binding = binding!!
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 65-65 ----
    override fun launchDataLoaders() {
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 67-72 ----
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = PlayIndexEventCollector(arrayOf<String>(), PlayIndexEventHandler(this, null, 0), null)
        )
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = VideoPlayControlCollector(arrayOf<String>(), PlayIndexEventHandler(this, null, 1), null)
        )
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 118-123 ----
    override fun bindClickListeners() {
        val binding = binding!!
        binding.btnShare.setDebouncedClick(ShortPlayTabClickAction(this, 0))
        binding.btnList.setDebouncedClick(ShortPlayTabClickAction(this, 1))
        binding.btnWatchAll.setDebouncedClick(ShortPlayTabClickAction(this, 2))
        binding.btnLikeIt.setDebouncedClick(ShortPlayTabClickAction(this, 4))
// ---- src/main/java/app/ellatia/ShortPlayTabFragment.kt, first commit lines 130-130 ----
        if (menuVisible) handler.postDelayed(ShortPlayTabRunnable(this, 0), 3000L)
