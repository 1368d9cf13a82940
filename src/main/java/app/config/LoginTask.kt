/*
 * Logs in with the stored device ID and saves the returned token, user ID and new-user flag to
 * prefs. The request runs on IO in an async block and is awaited. A failed request makes await
 * rethrow before anything is saved. Returning users also trigger an ad-config refresh, each path
 * logs its own AppsFlyer event, and the initialized flag is set last.
 */
package app.config

import app.ads.AdConfigManager
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.data.model.TokenBean
import app.events.AppsFlyerEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.network.PostParamsLambda
import app.prefs.TokenPrefs
import app.prefs.UserPrefs

/**
 * 登录获取 Token
 *
 * 使用 androidId 发起登录请求，并将 token、用户 id、是否新用户保存到 Prefs。
 */
object LoginTask {

    /** 执行登录并存储 Token */
    public suspend fun execute(scope: CoroutineScope) {
        val deviceId = UserPrefs.getDeviceId()

        // 异步执行登录请求并等待结果
        val tokenDeferred = scope.async(Dispatchers.IO + SupervisorJob()) {
            with(LoginRequest) {
                // PostParamsLambda is the configure step, so it runs after the POST defaults are
                // set.
                execute("login/v1", null, PostParamsLambda(deviceId, 4))
            }
        }

        val tokenBean: TokenBean = tokenDeferred.await()


        TokenPrefs.setAppToken( tokenBean.accessToken)
        UserPrefs.setUserId(tokenBean.userId.toString())
        UserPrefs.setNewUser(tokenBean.newUser)

        if (!tokenBean.newUser) {
            AdConfigManager.refresh();
            AppsFlyerEvents.logSimpleEvent("user_config_old")
        } else {
            AppsFlyerEvents.logSimpleEvent("user_config_new")
        }
        // Only reached after every pref write and event above has completed without throwing.
        DramaFlixApp.initialized = true
    }
}
