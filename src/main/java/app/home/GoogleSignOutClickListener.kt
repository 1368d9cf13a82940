/*
 * Handles the LogOutDialog buttons: mode 0 only closes the dialog, while any other mode signs out
 * of Google, logs in again with the device id and restarts the app. The network work runs in a
 * coroutine tied to the dialog's activity. Any failure in it goes to DispatchLambda(dialog, 5).
 */
package app.home

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import app.callbacks.DispatchLambda
import app.coroutine2.EventBus
import app.network.PostParamsLambda
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.data.model.FinishMainActivityEvent
import com.tv.dramaflix.data.model.TokenBean

class GoogleSignOutClickListener(val dialog:LogOutDialog,
                                mode: Int
): View.OnClickListener{
    val mode:Int
    init {
        this.mode = mode
    }
    override fun onClick(view: View?) {
        when(mode){
            0 ->{
                dialog.dismiss()
            }
            else ->{
                // A failing Google sign-out is ignored, so the device login below still runs.
                try {
                    // 退出Google登录
                    dialog.googleSignInClient.signOut()
                } catch (_:Exception) {
                }
                // 创建登录请求
                dialog.activity.scopeNetLife {
                    // The popup is created once and kept on the dialog, so later taps reuse it.
                    if(dialog.loadingPopup == null){
                        dialog.loadingPopup = LoadingPopupWindow(dialog.context)
                    }
                    dialog.loadingPopup!!.showAtLocation(dialog.window?.decorView, Gravity.CENTER, 0, 0)
                    val data = UserPrefs.getDeviceId()
                    // If await throws, none of the event, prefs or token writes below happen and
                    // control goes to the catch.
                    val result = Post<TokenBean>("login/v1", block = PostParamsLambda(data, 2)).await()
                    EventBus.post(FinishMainActivityEvent())
                    UserPrefs.userPrefs.edit().putBoolean("sp_is_login",false).apply()
                    TokenPrefs.setAppToken(result.accessToken)
                    UserPrefs.setUserId(result.userId.toString())
                    UserPrefs.setNewUser(result.newUser)
                    val mainHandler = Handler(Looper.getMainLooper()) // 获取主线程Looper
                    // After one second on the main thread the popup and dialog close, the dialog
                    // callback runs, and the launch intent with CLEAR_TASK replaces the current
                    // task's activities.
                    mainHandler.postDelayed({
                        dialog.loadingPopup?.dismiss()
                        dialog.dismiss()
                        dialog.callback()
                        // The app starts again from its launcher screen, which opens the main screen.
                        dialog.activity.packageManager.getLaunchIntentForPackage(dialog.activity.packageName)?.let {
                            dialog.activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        }
                    }, 1000)
                }.catch { DispatchLambda(dialog, 5).handleScopeEnd(this, it) }
            }

        }
    }
}
