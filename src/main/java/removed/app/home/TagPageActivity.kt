// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 9-11 ----
import app.databinding.EllatiaRequestParams
import app.event.EventCategory
import app.event.EventKey
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 23-24 ----
    lateinit var bindind: EllatiaRequestParams
    var done: Boolean = false
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 27-28 ----
    override val layoutId: Int
        get() = R.layout.pop_preferred_type
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 33-33 ----
        bindind.tvChooseProgress.text = "${items.filter { it.isSelected }.size}/${items.size}"
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 38-38 ----
        Analytics.report(
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 43-44 ----
        bindind = EllatiaRequestParams.bind(findViewById(R.id.root_view))
        bindind.tvStart.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 18))
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 46-50 ----
        layoutManager.x()
        layoutManager.w(0)
        bindind.recyclerView.setLayoutManager(layoutManager)
        cn.dataeye.android.utils.h_2.P(bindind.recyclerView, TagItemListener(this, 1))
        ef.m_2.j(bindind.rootView, RootViewJob(this, null))
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 53-53 ----
        val msg = "isNativeAdReady, isReady = " + (adLoader?.isReady() ?: false)
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 55-55 ----
        val callback = TagPageCallback(this, 0)
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 59-59 ----
            ?.show("drama_tag_page", CommonConfigPrefs.value(), AdLoadCallback(0, callback))
// ---- src/main/java/app/home/TagPageActivity.kt, first commit lines 61-62 ----
        if (TokenPrefs.token().isEmpty()) {
            ef.m_2.f(qe.m0_2.b, LoginJob(null))
