/*
 * Reports the extra-reward ad result back into a RewardCoinsDialog. Mode 0 only toasts that the ad
 * is not ready. Any other mode logs the popup, syncs points on the IO dispatcher and switches the
 * dialog to its success state.
 */
package app.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import com.drake.net.utils.scopeNet
import com.tv.dramaflix.R
import kotlinx.coroutines.Dispatchers

class RewardDialogCallback(val dialog: RewardCoinsDialog,mode: Int):()-> Unit{
    val mode:Int
    init {
        this.mode = mode
    }
    override fun invoke(){
        execute()
    }

    fun execute(){


        when(mode){
            0 ->{
                Toast.makeText(dialog.context, dialog.context.getString(R.string.reward_ad_is_not_ready_yet),
                    Toast.LENGTH_LONG).show()
            }
            else ->{
                Analytics.logEvent(EventCategory.POPUP_SHOW, EventKey.SHOW to "extra_ad_popup")
                // 获得奖励，同步金币
                scopeNet(Dispatchers.IO) { RewardPointSync(dialog)(this) }
                dialog.findViewById<TextView>(R.id.tvTitle)!!.text = dialog.context.getString(R.string.get_coins_success)
                // tvCoins takes coinsText from the reward/info reply, which is still empty if that
                // reply never arrived while the dialog was showing.
                dialog.findViewById<TextView>(R.id.tvCoins)!!.text = dialog.context.getString(R.string.add_coins, dialog.coinsText)
                dialog.tvGet.visibility = View.VISIBLE
                dialog.findViewById<View>(R.id.tvRewardCoins)!!.visibility = View.GONE
            }
        }
    }
}
