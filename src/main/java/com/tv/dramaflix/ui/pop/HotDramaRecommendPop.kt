/*
 * Shows a centred popup where the user browses a list of dramas in a gallery-style banner and
 * opens one. The banner's page listener keeps the title, the description and shortPlayId in step
 * with the selected page, and the Get button opens whichever drama shortPlayId names. Opening a
 * drama dismisses the popup and then calls listener with false; the close icon dismisses it and
 * calls listener with true. The dramas list must not be empty, since setup reads dramas[0]
 * directly.
 */
package com.tv.dramaflix.ui.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import app.analytics.EventCategory
import app.analytics.EventKey
import app.ellatia.VideoDetailClickListener
import app.home.ShortPlayBannerAdapter
import app.navigation.openVideoDetail
import razerdp.basepopup.BasePopupWindow
import app.analytics.Analytics

class HotDramaRecommendPop(context: Context, private val dramas: List<ShortPlayInfo>, val listener: VideoDetailClickListener) : BasePopupWindow(context) {

    private var titleView: TextView? = null
    private var descView: TextView? = null
    /**
     * Id of the drama on the page now shown; onViewCreated sets it from dramas[0], and later page
     * selections replace it.
     */
    private var shortPlayId = 0L

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        contentView = createPopupById(R.layout.dialog_hot_drama_recommend)
        val popColor = Color.parseColor("#E61B1B1B")
        setBackground(ColorDrawable(popColor))
        // Outside taps and the back key are both disabled, so within this class the popup closes
        // only through the close icon or by opening a drama.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        popupGravity = Gravity.CENTER
    }

    override fun onViewCreated(view: View) {
        Analytics.logEvent(EventCategory.POPUP_SHOW, EventKey.SHOW to "drama_recommend")
        titleView = findViewById<TextView>(R.id.tvTitle)
        descView = findViewById<TextView>(R.id.tvDes)
        view.findViewById<View>(R.id.btnGet)!!.setOnClickListener {
            // Falls back to the first drama when no entry has the stored id.
            openDrama(dramas.firstOrNull { it.id == shortPlayId } ?: dramas[0])
        }
        findViewById<View>(R.id.ivClose)!!.setOnClickListener {
            dismiss()
            listener.invoke(true)
        }
        val bannerView = view.findViewById<Banner<ShortPlayInfo, ShortPlayBannerAdapter>>(R.id.recyclerDrama)!!
        // Both paddings are in dp.
        val currentItemPadding = 48
        val nextItemPadding = 16
        val nextItemVisible = 0.82F
        // Shows the neighbouring pages beside the centred one, spaced by the paddings above.
        bannerView.setBannerGalleryEffect(currentItemPadding,nextItemPadding, nextItemVisible)
        bannerView
            .setAdapter(ShortPlayBannerAdapter(mutableListOf<ShortPlayInfo>()))
            .addBannerLifecycleObserver(context as FragmentActivity)
            .setOnBannerListener { data, _ -> openDrama(data as ShortPlayInfo) }
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // The bounds check skips any position outside the list instead of indexing
                    // past it.
                    if (position < dramas.size) {
                        shortPlayId = dramas[position].id
                        titleView?.text = dramas[position].title
                        descView?.text = dramas[position].desc
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

        bannerView.setDatas(dramas)
        // Has the pager apply its page transform right away, so the gallery layout shows before
        // the first scroll.
        bannerView.viewPager2.requestTransform()
        // The texts and id are set from the first drama here rather than waiting for a page to be
        // selected.
        shortPlayId = dramas[0].id
        titleView?.text = dramas[0].title
        descView?.text = dramas[0].desc
    }

    /** Opens [drama] in a new detail screen, then lets the current one finish without the ad. */
    private fun openDrama(drama: ShortPlayInfo) {
        // Passes the drama id and a source tag as extras to the detail screen.
        context.openVideoDetail("SHORT_PLAY_ID" to drama.id, "open_Source" to "drama_recommend")
        dismiss()
        listener.invoke(false)
    }
}
