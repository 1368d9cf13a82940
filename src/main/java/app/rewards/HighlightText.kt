/*
 * Returns a styled copy of the text in which every non-overlapping match of the target is marked.
 */
package app.rewards

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/** The text with each occurrence of target in orange at 14sp (the sign-in days count). */
internal fun CharSequence.highlightColor(target: String): CharSequence {
    val out = SpannableStringBuilder(this)
    // An empty target would match at every index without advancing, so the copy comes back
    // unstyled.
    if (target.isEmpty()) return out
    var start = indexOf(target)
    while (start >= 0) {
        out.setSpan(ForegroundColorSpan(Color.parseColor("#FF6F32")), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        out.setSpan(AbsoluteSizeSpan(14, true), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The search resumes past the match, so "aa" in "aaa" is marked once, at index 0.
        start = indexOf(target, start + target.length)
    }
    return out
}
