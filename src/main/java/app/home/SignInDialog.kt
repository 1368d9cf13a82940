package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tv.dramaflix.R
import dc.BaseDialog
import ef.CoroutineLauncher
import app.coroutine.WatchAdAction
import tb.EventCategory
import tb.EventKey
import z.Analytics
import app.view.DebouncedClickListener

class SignInDialog(
    private val context: Context,
    private val coins: String
) : BaseDialog(context) {
    private lateinit var claimButton: TextView
    override val defaultId: Int = R.layout.dialog_sign_in
    private var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The show event is recorded on every onCreate, before views are bound.
        Analytics.logEvent(EventCategory.POPUP_SHOW, Pair(EventKey.SHOW, "checkin_reward"))
        // claimButton is lateinit and assigned here, so it must not be read before onCreate.
        claimButton = findViewById(R.id.tvGet)
        // coins is inserted into the add_coins string as given, without formatting.
        findViewById<TextView>(R.id.tvCoins).text = getContext().getString(R.string.add_coins, coins)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            this.dismiss()
        }
        // The points fetch starts on each onCreate.
        CoroutineLauncher.launch(FetchPointsCoroutine(this))
        val btnWatchAd: View = findViewById(R.id.btnWatchAd)
        btnWatchAd.setOnClickListener(DebouncedClickListener(WatchAdAction(this, 13)))
    }
}
