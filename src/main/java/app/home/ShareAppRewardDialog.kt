/*
 * Shows the share-app reward. The coin count is set into the title in a fixed highlight color and
 * repeated in the coins line. Both the close icon and the get button dismiss the dialog, and
 * showing it is logged as a popup event.
 */
package app.home

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.Analytics
import app.base.BaseDialog
import app.analytics.EventCategory
import app.analytics.EventKey
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.MainActivity

class ShareAppRewardDialog(val contextT: MainActivity, val rewardCoins: Int) :
    BaseDialog(contextT) {

    override fun layoutId(): Int {
        return R.layout.layout_reward_share_app
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rewardCoinsStr = rewardCoins.toString()
        val infoStr = contextT.getString(R.string.share_app_rewarded_tip_2,rewardCoinsStr)
        val spannableString = SpannableString(infoStr)
        // The span covers only the first occurrence of the number: with 50 coins and a title where
        // "50" starts at index 12, characters 12 and 13 are colored.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFAC1B")),
            infoStr.indexOf(rewardCoinsStr),
            infoStr.indexOf(rewardCoinsStr) + rewardCoinsStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvTitle)!!.text = spannableString
        findViewById<TextView>(R.id.tvCoins)!!.text = context.getString(R.string.add_coins, rewardCoinsStr)

        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(DismissClickListener(this, 0))

        // btnGet is looked up with ?. unlike ivClose, so a layout without it skips the listener.
        findViewById<View>(R.id.btnGet)?.setOnClickListener(DismissClickListener(this, 1))

        Analytics.logEvent(EventCategory.POPUP_SHOW, EventKey.SHOW to "normal_share_reward")
    }

}
