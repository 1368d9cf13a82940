package app.home

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import app.callbacks.DispatchLambda
import app.coroutine2.EventBus
import app.network.PostParamsLambda
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import app.scope.CoroutineLauncher
import app.tasks.MainThreadTask
import com.drake.net.Post
import com.tv.dramaflix.data.model.FinishMainActivityEvent
import com.tv.dramaflix.data.model.TokenBean

/**
 * Mode 0 only closes the dialog. Any other mode signs out of Google and requests a fresh login
 * token.
 */
class GoogleSignOutClickListener(val dialog:LogOutDialog,
                                mode: Int
): View.OnClickListener{
    val mode:Int
    init {
        this.mode = mode
    }
    override fun onClick(p0: View?) {
        when(mode){
            0 ->{
                dialog.dismiss()
            }
            else ->{
                // A failed Google sign-out is ignored so the server login still runs.
                try {
                    // 退出Google登录
                    dialog.googleSignInClient.signOut()
                } catch (_:Exception) {
                }
                // 创建登录请求
                CoroutineLauncher.launchLife(dialog.activity) {
                    // The loading popup is created once and reused on later clicks.
                    if(dialog.signInCallback == null){
                        dialog.signInCallback = LoadingPopupWindow(dialog.context)
                    }
                    dialog.signInCallback!!.showAtLocation(dialog.window?.decorView, Gravity.CENTER, 0, 0)
                    val data = qe.d0_2.s()
                    val result = Post<TokenBean>("login/v1", block = PostParamsLambda(data, 2)).await()
                    // The finish event is sent before the new token and user id are stored.
                    EventBus.send(FinishMainActivityEvent())
                    // Marks the user as logged out while keeping the fresh token returned by
                    // login/v1.
                    UserPrefs.getPrefs().edit().putBoolean("sp_is_login",false).apply()
                    TokenPrefs.setAppToken(result.accessToken)
                    UserPrefs.setUserId(result.userId.toString())
                    val mainHandler = Handler(Looper.getMainLooper()) // 获取主线程Looper
                    // Runs one second later on the main thread, after the prefs are written.
                    mainHandler.postDelayed(MainThreadTask(dialog, 25), 1000)
                }.callback = DispatchLambda(dialog, 5)
            }

        }
    }
}
