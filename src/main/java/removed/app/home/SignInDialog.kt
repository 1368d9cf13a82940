// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/home/SignInDialog.kt, first commit lines 9-15 ----
import dc.BaseDialog
import ef.CoroutineLauncher
import app.coroutine.WatchAdAction
import tb.EventCategory
import tb.EventKey
import z.Analytics
import app.view.DebouncedClickListener
// ---- src/main/java/app/home/SignInDialog.kt, first commit lines 18-19 ----
    private val context: Context,
    private val coins: String
// ---- src/main/java/app/home/SignInDialog.kt, first commit lines 21-22 ----
    private lateinit var claimButton: TextView
    override val defaultId: Int = R.layout.dialog_sign_in
// ---- src/main/java/app/home/SignInDialog.kt, first commit lines 29-31 ----
        Analytics.track(EventCategory.POPUP_SHOW, Pair(EventKey.SHOW, "checkin_reward"))
        // claimButton is lateinit and assigned here, so it must not be read before onCreate.
        claimButton = findViewById(R.id.tvGet)
// ---- src/main/java/app/home/SignInDialog.kt, first commit lines 33-34 ----
        findViewById<TextView>(R.id.tvCoins).text = getContext().getString(R.string.add_coins, coins)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
// ---- src/main/java/app/home/SignInDialog.kt, first commit lines 38-40 ----
        CoroutineLauncher.launch(FetchPointsCoroutine(this))
        val btnWatchAd: View = findViewById(R.id.btnWatchAd)
        btnWatchAd.setOnClickListener(DebouncedClickListener(WatchAdAction(this, 13)))
