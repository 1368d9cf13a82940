/*
 * Resizes a tab's label by replacing it with a SpannableString carrying one AbsoluteSizeSpan over
 * the whole text; the true flag makes size count as dp.
 */
package oc

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.google.android.material.tabs.TabLayout

class TabTextSizer {
    companion object{
        @JvmStatic
        fun setTabTextSize(tab:TabLayout.Tab,size:Int){
            val originalText = tab.text?.toString() ?: ""
            val spannableString = SpannableString(originalText)
            // The span covers 0 to length, so "Home" gets 0..4; a null text becomes an empty span.
            spannableString.setSpan(AbsoluteSizeSpan(size, true), 0, originalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tab.text = spannableString
        }
    }
}
