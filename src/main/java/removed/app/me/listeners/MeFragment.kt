// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 14-16 ----
import app.extension.CoroutineBuilders
import app.launcher.ViewModelLauncher
import app.listener.RevenueListener
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 18-18 ----
import app.main.RefreshMeCoroutine
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 20-22 ----
import app.request.RequestLauncher
import app.util.ViewLookup
import coil.load
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 28-28 ----
    private val viewModel: MeViewModel by activityViewModels()
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 31-31 ----
    fun getViewModel(): MeViewModel = viewModel
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 34-34 ----
    override fun bindView(view: View): RefreshContentBinding {
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 39-39 ----
            val bgFacebookLogin = ViewLookup.findChildViewById(id, view) as RelativeLayout? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 41-41 ----
            val btnFeedBack = ViewLookup.findChildViewById(id, view) as RelativeLayout? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 43-43 ----
            val btnLanguage = ViewLookup.findChildViewById(id, view) as RelativeLayout? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 45-45 ----
            val btnMyReels = ViewLookup.findChildViewById(id, view) as RelativeLayout? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 47-47 ----
            val btnSettings = ViewLookup.findChildViewById(id, view) as RelativeLayout? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 49-49 ----
            val btnSignIn = ViewLookup.findChildViewById(id, view) as TextView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 51-51 ----
            val feedbackDot = ViewLookup.findChildViewById(id, view) ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 53-53 ----
            val ivAvatar = ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 56-56 ----
            ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 58-58 ----
            ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 60-60 ----
            ViewLookup.findChildViewById(id, view) as ImageView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 62-62 ----
            val layoutCoin = ViewLookup.findChildViewById(id, view) as LinearLayout? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 64-64 ----
            ViewLookup.findChildViewById(id, view) as LinearLayout? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 66-66 ----
            val layoutWallet = ViewLookup.findChildViewById(id, view) as LinearLayout? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 68-68 ----
            ViewLookup.findChildViewById(id, view) as LinearLayout? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 73-73 ----
            val tvCoins = ViewLookup.findChildViewById(id, view) as TextView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 75-75 ----
            ViewLookup.findChildViewById(id, view) as TextView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 77-77 ----
            ViewLookup.findChildViewById(id, view) as TextView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 79-79 ----
            val tvFacebookLoginRewardCoins = ViewLookup.findChildViewById(id, view) as TextView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 81-81 ----
            ViewLookup.findChildViewById(id, view) as TextView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 83-83 ----
            val tvName = ViewLookup.findChildViewById(id, view) as TextView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 85-85 ----
            val tvUserId = ViewLookup.findChildViewById(id, view) as TextView? ?: return@run
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 99-99 ----
        RequestLauncher.launch(getViewModel(), RefreshMeCoroutine(getViewModel(), null))
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 103-110 ----
        val launcher = SignLaunchBlock(this, null, 0)
        CoroutineBuilders.launch(
            LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY),
            null,
            0,
            LoginSuccessCollector(arrayOf<String>(), launcher, null),
            3
        )
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 126-127 ----
        // The root view also gets a click listener, with its own code 5.
        binding.rootView.setOnClickListener(MeTabClickListener(this, 5))
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 130-130 ----
        binding.refreshLayout.setOnRefreshListener(RevenueListener(this, 16))
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 148-148 ----
            if (it.avatar.isNotEmpty()) binding.ivAvatar.load(it.avatar)
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 155-161 ----
        CoroutineBuilders.launch(
            LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY),
            null,
            0,
            CoinsUpdateCollector(arrayOf<String>(), ViewModelLauncher(this, null, 3), null),
            3
        )
// ---- src/main/java/app/me/listeners/MeFragment.kt, first commit lines 163-164 ----

    override fun initEvent() {}
