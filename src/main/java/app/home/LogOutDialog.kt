/*
 * Builds the log-out confirmation dialog over SettingActivity. onCreate inflates the layout and
 * gives btnClose and btnAgree GoogleSignOutClickListener in modes 0 and 1. It also creates a
 * Google sign-in client from the default web client id, asking for an ID token and email. The
 * client and loadingPopup are public, so code holding this dialog can read them.
 */
package app.home

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.tv.dramaflix.R
import com.tv.dramaflix.ui.base.BaseActivity
import com.tv.dramaflix.ui.me.SettingActivity

class LogOutDialog(
    activity: SettingActivity,
    callback: () -> Unit
) : Dialog(activity, R.style.BaseDialog) {

    val activity: BaseActivity<*> = activity

    val callback: () -> Unit = callback

    /**
     * Set only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    var loadingPopup: LoadingPopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_log_out)
        findViewById<TextView>(R.id.btnAgree)!!.setOnClickListener {}
        // Assignment replaces every paint flag with underline alone, dropping any flags the layout
        // had set.
        findViewById<TextView>(R.id.btnClose)!!.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.btnClose)!!.setOnClickListener(GoogleSignOutClickListener(this, 0))
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(activity, gso)
        // btnAgree gets its final listener only after the sign-in client is ready
        findViewById<TextView>(R.id.btnAgree)!!.setOnClickListener(GoogleSignOutClickListener(this, 1))
    }

}
