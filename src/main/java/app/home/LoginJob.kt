/*
 * Logs the device in by posting its device id to "login/v1" on the IO dispatcher and awaiting a
 * TokenBean. It then stores the token, user id and new-user flag in preferences.
 */
package app.home

import app.network.PostParamsLambda
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.tv.dramaflix.data.model.TokenBean
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class LoginJob(private val scope: CoroutineScope) {
    suspend fun run() {
        val prefs = UserPrefs.getDeviceId()
        val block = PostParamsLambda(prefs, 3)
        val response = scope.async(Dispatchers.IO + SupervisorJob()) {
            val req = BodyRequest()
            req.setPath("login/v1")
            req.method = Method.POST
            req.setGroup(this.coroutineContext[Job])
            req.setTag(null)
            block.invoke(req)
            req.execute<TokenBean>()
        }.await()
        // Reached only after await returns, so a failed request throws before any preference is
        // written.
        TokenPrefs.setAppToken(response.accessToken)
        UserPrefs.setUserId(response.userId.toString())
        UserPrefs.setNewUser(response.newUser)
    }
}
