// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/tv/dramaflix/ui/pop/NewUserRewardPop.kt, first commit lines 13-16 ----
import event.EventCategory
import event.EventKey
import params.ParamPair
import popup.PopupAnimator
// ---- src/main/java/com/tv/dramaflix/ui/pop/NewUserRewardPop.kt, first commit lines 18-18 ----
import tracking.Analytics
// ---- src/main/java/com/tv/dramaflix/ui/pop/NewUserRewardPop.kt, first commit lines 20-20 ----
class NewUserRewardPop(context: MainActivity, private val coins: String) : BasePopupWindow(context) {
// ---- src/main/java/com/tv/dramaflix/ui/pop/NewUserRewardPop.kt, first commit lines 30-35 ----
        d.s = ColorDrawable(popColor)
        d.n = true
        d.l(4, false)
        d.l(1, false)
        d.p = PopupAnimator()
        d.q = Gravity.CENTER
// ---- src/main/java/com/tv/dramaflix/ui/pop/NewUserRewardPop.kt, first commit lines 39-40 ----
        Analytics.trackEvent(EventCategory.POPUP_SHOW, ParamPair(EventKey.SHOW, "newuser_popup"))
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
// ---- src/main/java/com/tv/dramaflix/ui/pop/NewUserRewardPop.kt, first commit lines 43-47 ----
        findViewById<TextView>(R.id.tvCoins).text = DramaFlixApp.appContext.getString(R.string.add, coins)
        // The debounced listener keeps fast repeated taps from running dismiss more than once.
        findViewById<View>(R.id.btnGet).setOnClickListener(DebouncedClickListener {
            dismiss()
        })
