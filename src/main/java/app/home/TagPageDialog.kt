/*
 * Shows a popup where the user picks preferred tags, shows how many are picked, and sends the
 * choice when Start is tapped. onCreate binds the views, lays out the tag list, starts loading it,
 * requests a native ad and runs login if no token is stored. The items list is shared state:
 * updateChooseProgress counts its selected entries, and addTag receives the whole dialog.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ad.AdContextHolder
import app.ads.AdLoadCallback
import app.analytics.Analytics
import app.base.BaseDialog
import app.callbacks.setup
import app.config.LoginTask
import app.databinding.PopPreferredTypeBinding
import app.analytics.EventCategory
import app.analytics.EventKey
import app.prefs.CommonConfigPrefs
import app.prefs.TokenPrefs
import com.drake.net.utils.scopeNet
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R

class TagPageDialog(contextT: Context) : BaseDialog(contextT) {
    lateinit var binding: PopPreferredTypeBinding
    var initialized: Boolean = false
    val items: ArrayList<PreferredTypeItem> = ArrayList()

    override fun layoutId(): Int = R.layout.pop_preferred_type

    // Shows "selected/total" for the tag list.
    fun updateChooseProgress() {
        // With 5 items and 2 selected the text reads "2/5"; an empty list gives "0/0".
        binding.tvChooseProgress.text = "${items.filter { it.isSelected }.size}/${items.size}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(
            EventCategory.TAG_PAGE_SHOW,
            Pair(EventKey.SHOW, "drama_tag_page")
        )
        // binding must be assigned before any line below uses it; the !! throws if root_view is
        // absent.
        binding = PopPreferredTypeBinding.bind(findViewById<View>(R.id.root_view)!!)
        // Start sends the chosen tags and closes the popup.
        binding.tvStart.setOnClickListener {
            scopeNet { addTag(this@TagPageDialog) }
            // dismiss runs right after the coroutine is launched, without waiting for the request.
            dismiss()
        }
        // Wrap plus row direction flows the tags left to right onto as many lines as needed.
        val layoutManager = FlexboxLayoutManager(getContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setup(PreferredTypeClickHandler(this, 1))
        // Loading runs in a coroutine, so onCreate returns before the list arrives.
        scopeNet { PreferredTypeLoader(this@TagPageDialog).load(this) }
        val adLoader = AdContextHolder.get("native_ad")
        // Readiness message of the native ad; nothing consumes it.
        val msg = "isNativeAdReady, isReady = " + (adLoader?.hasReadyAd() ?: false)
        val app = DramaFlixApp.instance
        val callback = PreferredTypeCallback(this, 0)
        // The ad result goes to a PreferredTypeCallback built with 0, while addTag builds one with
        // 1.
        AdContextHolder.get("native_ad")
            ?.load("drama_tag_page", CommonConfigPrefs.getRewardLoadingTime(), AdLoadCallback(0) { callback(it) })
        // Without a stored token the login job runs first.
        if (TokenPrefs.getAppToken().isEmpty()) {
            scopeNet { LoginTask.execute(this) }
        }
    }
}
