// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/tv/dramaflix/ui/pop/HotDramaRecommendPop.kt, first commit lines 10-10 ----
import callback.ValueCallback
// ---- src/main/java/com/tv/dramaflix/ui/pop/HotDramaRecommendPop.kt, first commit lines 16-18 ----
import event.EventCategory
import event.EventKey
import params.ParamPair
// ---- src/main/java/com/tv/dramaflix/ui/pop/HotDramaRecommendPop.kt, first commit lines 22-22 ----
import tracking.Analytics
// ---- src/main/java/com/tv/dramaflix/ui/pop/HotDramaRecommendPop.kt, first commit lines 28-28 ----
class HotDramaRecommendPop(context: Context, private val dramas: List<ShortPlayInfo>, listener: VideoDetailClickListener) : BasePopupWindow(context) {
// ---- src/main/java/com/tv/dramaflix/ui/pop/HotDramaRecommendPop.kt, first commit lines 30-30 ----
    private val listener: ValueCallback = listener
// ---- src/main/java/com/tv/dramaflix/ui/pop/HotDramaRecommendPop.kt, first commit lines 44-48 ----
        d.s = ColorDrawable(popColor)
        d.n = true
        d.l(4, false)
        d.l(1, false)
        d.q = Gravity.CENTER
// ---- src/main/java/com/tv/dramaflix/ui/pop/HotDramaRecommendPop.kt, first commit lines 52-52 ----
        Analytics.trackEvent(EventCategory.POPUP_SHOW, ParamPair(EventKey.SHOW, "drama_recommend"))
// ---- src/main/java/com/tv/dramaflix/ui/pop/HotDramaRecommendPop.kt, first commit lines 55-56 ----
        view.findViewById<View>(R.id.btnGet).setOnClickListener {
            listener.invoke(dramas[0])
// ---- src/main/java/com/tv/dramaflix/ui/pop/HotDramaRecommendPop.kt, first commit lines 59-66 ----
        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        val bannerView = view.findViewById<Banner<ShortPlayInfo, ShortPlayBannerAdapter>>(R.id.recyclerDrama)
        val spacingDp = view.context.resources.getDimension(R.dimen.x48dp)
        val slideModePx = BannerUtils.dp2px(48F)
        // getDimension returns pixels, so this turns the dimension back into dp units. For
        // example, at density 3 with x48dp at 144px: 144 * 48 / 144 = 48.
        val currentItemPadding = (spacingDp * 48F / slideModePx).toInt()
        val nextItemPadding = (view.context.resources.getDimension(R.dimen.x16dp) * 16 / BannerUtils.dp2px(16F)).toInt()
// ---- src/main/java/com/tv/dramaflix/ui/pop/HotDramaRecommendPop.kt, first commit lines 74-74 ----
            .setOnBannerListener { data, position -> }
