/*
 * Shows a new-user reward popup on MainActivity with the coin amount, and logs that it was shown.
 * The close icon only dismisses. The Get button passes this popup to a LambdaDispatcher, wrapped
 * in a debounced click listener. Outside taps and the back key are both disabled, so these two
 * buttons are the only exits this class provides.
 */
package com.tv.dramaflix.ui.pop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.DebouncedClickListener
import app.coroutine.LambdaDispatcher
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.MainActivity
import app.analytics.EventCategory
import app.analytics.EventKey
import razerdp.basepopup.BasePopupWindow
import app.analytics.Analytics

class NewUserRewardPop(context: MainActivity, val coins: String) : BasePopupWindow(context) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        contentView = createPopupById(R.layout.dialog_new_user_reward)
        val popColor = Color.parseColor("#B3000000")
        setBackground(ColorDrawable(popColor))
        setOutSideDismiss(false)
        setBackPressEnable(false)
        popupGravity = Gravity.CENTER
    }

    override fun onViewCreated(view: View) {
        Analytics.logEvent(EventCategory.POPUP_SHOW, EventKey.SHOW to "newuser_popup")
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { dismiss() }
        // coins is formatted into R.string.add through the application context, so the text
        // resource is read without the activity.
        findViewById<TextView>(R.id.tvCoins)!!.text = DramaFlixApp.appContext.getString(R.string.add, coins)
        // The debounced listener keeps fast repeated taps from requesting the reward ad more than once.
        findViewById<View>(R.id.btnGet)!!.setOnClickListener(DebouncedClickListener(LambdaDispatcher(this, 12)))
    }
}
