/*
 * Shows the check-in reward popup. On create it logs a show event, fills in the coin amount and
 * wires the close and watch-ad buttons. It also starts ExtraCoinsFetcher for this dialog inside a
 * scopeNet coroutine.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tv.dramaflix.R
import app.base.BaseDialog
import app.coroutine.LambdaDispatcher as WatchAdAction
import app.analytics.EventCategory
import app.analytics.EventKey
import app.analytics.Analytics
import com.drake.net.utils.scopeNet

class SignInDialog(
    context: Context,
    var coins: String
) : BaseDialog(context) {
    lateinit var tvGet: TextView
    override fun layoutId(): Int = R.layout.dialog_sign_in
    private var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent(EventCategory.POPUP_SHOW, Pair(EventKey.SHOW, "checkin_reward"))
        // tvGet is lateinit and assigned here, so it must not be read before onCreate.
        tvGet = findViewById(R.id.tvGet)!!
        findViewById<TextView>(R.id.tvCoins)!!.text = getContext().getString(R.string.add_coins, coins)
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            this.dismiss()
        }
        // ExtraCoinsFetcher receives the dialog and the scopeNet scope it runs in.
        scopeNet { ExtraCoinsFetcher(this@SignInDialog).run(this) }
        val btnWatchAd: View = findViewById(R.id.btnWatchAd)!!
        // A new WatchAdAction with code 13 is built on each tap and given the tapped view.
        btnWatchAd.setOnClickListener { WatchAdAction(this, 13).invoke(it) }
    }
}
