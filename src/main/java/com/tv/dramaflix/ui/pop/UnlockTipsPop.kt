package com.tv.dramaflix.ui.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import callback.Callback
import app.view.DebouncedClickListener
import com.bumptech.glide.c_2
import com.tv.dramaflix.R
import app.analytics.EventCategory
import app.analytics.EventKey
import params.ParamPair
import app.prefs.VideoConfigPrefs
import razerdp.basepopup.BasePopupWindow
import app.analytics.Analytics
import unlock.HighlightStyle
import unlock.UnlockAction

class UnlockTipsPop(context: Context?, unlockAction: UnlockAction?) : BasePopupWindow(context) {

    private val action: Callback? = unlockAction

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        contentView = createPopupById(R.layout.dialog_unlock_tips)
        d.l(4, true)
        d.l(1, false)
        d.q = Gravity.CENTER
    }

    override fun onViewCreated(view: View) {
        Analytics.logEvent(EventCategory.POPUP_SHOW, ParamPair(EventKey.SHOW, "unlock_second"))
        view.findViewById<TextView>(R.id.tvProgressDes)
        // The count is converted to text once. The same string is then both formatted into the
        // message and handed to c_2.G, so the two match exactly.
        val unlockEpCount = VideoConfigPrefs.getAdUnlockEpCount().toString()
        val desView = view.findViewById<TextView>(R.id.tvDes)
        val tipsText = view.context.getString(R.string.limited_gift_unlock_2_episodes_at_a_time, unlockEpCount)
        desView.text = c_2.G(tipsText, unlockEpCount, HighlightStyle.DEFAULT)
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Only this button is debounced; close is not. With a null action, tapping just dismisses.
        view.findViewById<View>(R.id.btnGet).setOnClickListener(DebouncedClickListener {
            action?.invoke()
            dismiss()
            })
    }
}
