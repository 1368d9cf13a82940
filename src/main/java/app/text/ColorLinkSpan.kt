package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link span that runs [onClick] when tapped; it keeps the text colour (no underline). */
class ColorLinkSpan(private val onClick: (View) -> Any?) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
