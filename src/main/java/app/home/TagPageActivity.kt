package app.home

import android.content.Context
import android.os.Bundle
import app.ad.AdContextHolder
import app.ads.AdLoadCallback
import app.analytics.Analytics
import app.base.BaseDialog
import app.databinding.EllatiaRequestParams
import app.analytics.EventCategory
import app.analytics.EventKey
import app.prefs.CommonConfigPrefs
import app.prefs.TokenPrefs
import com.google.android.flexbox.FlexboxLayoutManager
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R

class TagPageActivity(contextT: Context) : BaseDialog(contextT) {
    /**
     * Assigned in onCreate; calling updateChooseProgress before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindind: EllatiaRequestParams
    var done: Boolean = false
    val items: ArrayList<PreferredTypeItem> = ArrayList()

    override val layoutId: Int
        get() = R.layout.pop_preferred_type

    // Shows "selected/total" for the tag list.
    fun updateChooseProgress() {
        // With 3 of 10 items selected this shows "3/10"; an empty list shows "0/0".
        bindind.tvChooseProgress.text = "${items.filter { it.isSelected }.size}/${items.size}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(
            EventCategory.TAG_PAGE_SHOW,
            Pair(EventKey.SHOW, "drama_tag_page")
        )
        // The binding must exist before the listeners and layout manager below touch its views.
        bindind = EllatiaRequestParams.bind(findViewById(R.id.root_view))
        bindind.tvStart.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 18))
        val layoutManager = FlexboxLayoutManager(getContext())
        layoutManager.x()
        layoutManager.w(0)
        bindind.recyclerView.setLayoutManager(layoutManager)
        cn.dataeye.android.utils.h_2.P(bindind.recyclerView, TagItemListener(this, 1))
        ef.m_2.j(bindind.rootView, RootViewJob(this, null))
        val adLoader = AdContextHolder.get("native_ad")
        // Readiness message of the native ad; nothing consumes it.
        val msg = "isNativeAdReady, isReady = " + (adLoader?.isReady() ?: false)
        val app = DramaFlixApp.instance
        val callback = TagPageCallback(this, 0)
        // Safe-call lookup: when no "native_ad" loader is registered, no ad is shown and the
        // callback is never handed over.
        AdContextHolder.get("native_ad")
            ?.show("drama_tag_page", CommonConfigPrefs.value(), AdLoadCallback(0, callback))
        // Without a stored token the login job runs first.
        if (TokenPrefs.token().isEmpty()) {
            ef.m_2.f(qe.m0_2.b, LoginJob(null))
        }
    }
}
