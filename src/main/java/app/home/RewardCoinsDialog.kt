/*
 * Shows a reward-coins dialog whose title depends on source. It then asks reward/info for an extra
 * amount and offers an ad to earn it. The reply fills tvRewardCoins and coinsText, which
 * RewardDialogCallback shows after the ad. The watch-ad button runs RewardCoinsAction in mode 2
 * behind a debounced listener, and PopupDismissListener in mode 2 handles closing.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.Analytics
import app.base.BaseDialog
import app.analytics.EventCategory
import app.analytics.EventKey
import com.drake.net.utils.scopeNet
import app.view.DebouncedClickListener
import com.drake.net.Post
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ScenesBean

class RewardCoinsDialog(context: Context, val coins: String, val source:String) :
    BaseDialog(context) {
    var rewardGiven = false
    var coinsText = ""

    override fun layoutId(): Int {
        return R.layout.dialog_reward_coins
    }
    lateinit var tvGet: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListener(PopupDismissListener(this, 2))
        Analytics.logEvent(EventCategory.POPUP_SHOW, EventKey.SHOW to "task_reward")
        tvGet = findViewById<TextView>(R.id.tvGet)!!

        // Two source values get their own titles; any other value, including an empty one, gets
        // the task-complete text.
        if(source == "FACEBOOK_EXTRA_REWARD"){
            findViewById<TextView>(R.id.tvTitle)!!.text = getContext().getString(R.string.login_facebook_successful, coins)
        }else if(source == "MAIN_TOP_GIFT_EXTRA"){
            findViewById<TextView>(R.id.tvTitle)!!.text = getContext().getString(R.string.gift_double_des, coins)
        }else{
            findViewById<TextView>(R.id.tvTitle)!!.text =
                getContext().getString(R.string.congratulations_on_completing_the_task, coins)
        }
        findViewById<TextView>(R.id.tvCoins)!!.text = getContext().getString(R.string.add_coins, coins)
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { dismiss() }

        scopeNet {
            // RewardCoinsAction in mode 1 fills the request parameters.
            val point = Post<ScenesBean>("reward/info") { RewardCoinsAction(this@RewardCoinsDialog, 1)(this) }.await()
            // The reply can come after the dialog is closed, so views and coinsText change only
            // while it shows; otherwise coinsText stays empty.
            if (isShowing) {
                coinsText = point.point.toString()
                findViewById<TextView>(R.id.tvRewardCoins)!!.text = getContext().getString(R.string.extra_coins,point.point.toString())
            }

        }

        findViewById<View>(R.id.btnWatchAd)!!.setOnClickListener(DebouncedClickListener(RewardCoinsAction(this, 2)))
    }

    companion object {
        const val defaultFlag = 0x0000
    }
}
