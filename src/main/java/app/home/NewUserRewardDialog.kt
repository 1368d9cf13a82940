/*
 * Shows the new-user coin reward. The coins string is formatted into add_coins and the close icon
 * dismisses the dialog. The dialog also closes itself after two seconds.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseDialog
import com.tv.dramaflix.R

class NewUserRewardDialog(context: Context, val coins: String) :
    BaseDialog(context) {
    var coinsView: TextView? = null

    override fun layoutId(): Int {
        return R.layout.dialog_new_user_reward_coins
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        coinsView = findViewById(R.id.tvCoins)
        coinsView?.text = getContext().getString(R.string.add_coins, coins)

        // The !! makes a layout without ivClose fail during onCreate.
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { dismiss() }

        // Closes itself two seconds after creation through the view's queue. If tvCoins is missing,
        // nothing is scheduled.
        coinsView?.postDelayed({ dismiss() }, 2000)
    }

    companion object {
        const val defaultFlag = 0x0000
    }
}
