// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 7-7 ----
import callback.Callback
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 9-9 ----
import com.bumptech.glide.c_2
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 11-13 ----
import event.EventCategory
import event.EventKey
import params.ParamPair
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 16-18 ----
import tracking.Analytics
import unlock.HighlightStyle
import unlock.UnlockAction
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 20-20 ----
class UnlockTipsPop(context: Context?, unlockAction: UnlockAction?) : BasePopupWindow(context) {
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 22-22 ----
    private val action: Callback? = unlockAction
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 30-32 ----
        d.l(4, true)
        d.l(1, false)
        d.q = Gravity.CENTER
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 36-36 ----
        Analytics.trackEvent(EventCategory.POPUP_SHOW, ParamPair(EventKey.SHOW, "unlock_second"))
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 41-41 ----
        val desView = view.findViewById<TextView>(R.id.tvDes)
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 43-44 ----
        desView.text = c_2.G(tipsText, unlockEpCount, HighlightStyle.DEFAULT)
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
// ---- src/main/java/com/tv/dramaflix/ui/pop/UnlockTipsPop.kt, first commit lines 48-48 ----
        view.findViewById<View>(R.id.btnGet).setOnClickListener(DebouncedClickListener {
