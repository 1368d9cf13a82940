/*
 * Shows the share-video reward popup over MainActivity for one drama: logs whether a reward
 * applies, loads the cover with Glide and builds the title. A positive rewardAmount yields a tip
 * with the amount in orange plus a coin image; zero or negative yields a plain tip.
 */
package app.home

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.Analytics
import app.base.BaseDialog
import app.analytics.EventKey
import com.bumptech.glide.Glide
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.ui.MainActivity
import app.analytics.EventCategory

class ShareRewardDialog(
    contextT: MainActivity,
    val rewardAmount: Int,
    val playInfo: ShortPlayInfo,
    val callback: () -> Unit
) : BaseDialog(contextT) {

    /**
     * The same activity as the constructor parameter, kept as a Context for getString and
     * ImageSpan.
     */
    val contextT: Context = contextT

    override fun layoutId(): Int {
        return R.layout.layout_reward_share_video
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(EventCategory.POPUP_SHOW, Pair(EventKey.SHOW, if (rewardAmount > 0) "drama_share_reward" else "drama_share_no_reward"))
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(DialogClickListener(this, 0))
        // Uses ?. so a layout without btnView leaves only the close icon active.
        findViewById<View>(R.id.btnView)?.setOnClickListener(DialogClickListener(this, 1))
        val poster = findViewById<ImageView>(R.id.iv_ellatia_thumb)!!
        Glide.with(poster).load(playInfo.coverImage).into(poster)
        val title = findViewById<TextView>(R.id.tvTitle)!!
        if (rewardAmount <= 0) {
            title.setText(R.string.share_video_rewarded_tip_2)
        } else {
            val amount = rewardAmount.toString()
            val string = contextT.getString(R.string.share_video_rewarded_tip, amount)
            val spannableString = android.text.SpannableString(string)
            // For amount 50 first found at index 10, the color covers 10 to 12 and the image
            // replaces the one character at 12. The formatted tip must therefore have a character
            // after the amount.
            spannableString.setSpan(
                android.text.style.ForegroundColorSpan(Color.parseColor("#FFFFAC1B")),
                string.indexOf(amount),
                string.indexOf(amount) + amount.length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // coin icon right after the amount
            spannableString.setSpan(
                android.text.style.ImageSpan(contextT, R.drawable.icon_coins_20),
                string.indexOf(amount) + amount.length,
                string.indexOf(amount) + amount.length + 1,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            title.text = spannableString
        }
    }
}
