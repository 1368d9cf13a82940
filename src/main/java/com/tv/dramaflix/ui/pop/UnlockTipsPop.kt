/*
 * Shows a popup offering to unlock episodes, with the configured unlock episode count written into
 * the message and coloured. The Get button runs the unlock action, if one was given, then
 * dismisses; the close icon only dismisses. Outside taps also close it, while the back key is
 * disabled.
 */
package com.tv.dramaflix.ui.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.view.DebouncedClickListener
import com.tv.dramaflix.R
import app.analytics.EventCategory
import app.analytics.EventKey
import app.prefs.VideoConfigPrefs
import razerdp.basepopup.BasePopupWindow
import app.analytics.Analytics
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class UnlockTipsPop(context: Context?, unlockAction: (() -> Unit)?) : BasePopupWindow(context) {

    private val action: (() -> Unit)? = unlockAction

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        contentView = createPopupById(R.layout.dialog_unlock_tips)
        setOutSideDismiss(true)
        setBackPressEnable(false)
        popupGravity = Gravity.CENTER
    }

    override fun onViewCreated(view: View) {
        Analytics.logEvent(EventCategory.POPUP_SHOW, EventKey.SHOW to "unlock_second")
        view.findViewById<TextView>(R.id.tvProgressDes)
        // The count is converted to text once. The same string is then both formatted into the
        // message and handed to highlight, so the two match exactly.
        val unlockEpCount = VideoConfigPrefs.getAdUnlockEpCount().toString()
        val desView = view.findViewById<TextView>(R.id.tvDes)!!
        val tipsText = view.context.getString(R.string.limited_gift_unlock_2_episodes_at_a_time, unlockEpCount)
        desView.text = highlight(tipsText, unlockEpCount)
        view.findViewById<View>(R.id.ivClose)!!.setOnClickListener {
            dismiss()
        }
        // The debounced wrapper keeps rapid taps from running the unlock action several times.
        view.findViewById<View>(R.id.btnGet)!!.setOnClickListener(DebouncedClickListener {
            action?.invoke()
            dismiss()
            })
    }

    /** [text] with the first occurrence of [part] coloured. */
    private fun highlight(text: String, part: String): CharSequence {
        // For example, text "Unlock 3 at a time" with part "3" gives start 7, and the span then
        // covers characters 7 up to 8.
        val start = text.indexOf(part)
        // If the count does not appear in the formatted text, the plain text is returned with no
        // span.
        if (start < 0) return text
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#FFC940")), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
