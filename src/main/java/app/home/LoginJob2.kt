package app.home

import androidx.recyclerview.widget.g0_2
import app.network.PostParamsLambda
import c6.Deferred
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.dramaflix.data.model.TokenBean
import java.util.concurrent.CancellationException
import kf.AdInfoMapper
import kotlin.jvm.internal.k_2
import kotlin.reflect.typeOf
import me.CoroutineUtils
import q8.CoroutineBuilders
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import qe.CoroutineScope
import qe.DispatcherHolder
import qe.JobKey
import qe.TypeChecks
import v5.ApiConfig

/**
 * Sends the login request using params built from prefs, then stores the token, user id and
 * new-user flag.
 */
class LoginJob2(private val scope: CoroutineScope) {
    suspend fun run() {
        val prefs = TypeChecks.prefs()
        val block = PostParamsLambda(prefs, 3)
        val response = Deferred(
            CoroutineBuilders.async(scope, DispatcherHolder.io + k_2.a()) {
                val req = g0_2.h(this)
                req.setPath("login/v1")
                req.method = 5
                req.setGroup(this.coroutineContext[JobKey.Key])
                req.setTag(null)
                block.invoke(req)
                ApiConfig.requestInterceptor?.intercept(req)
                TypeChecks.putType(req.tags, typeOf<TokenBean>())
                val request = req.buildRequest()
                // OkHttp's execute() blocks the thread, so it runs inside the async on the io
                // dispatcher rather than on the caller.
                val httpResponse = req.okHttpClient.newCall(request).execute()
                try {
                    AdInfoMapper.converterOf(httpResponse.request)
                        .convert(CoroutineUtils.javaTypeOf(typeOf<TokenBean>(), false), httpResponse) as TokenBean
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(httpResponse, "An unexpected error occurred in the converter", e)
                }
            }
        ).await()
        // These writes run only after a successful conversion. If anything is thrown, no stored
        // value changes.
        TokenPrefs.setAppToken(response.accessToken)
        // userId is stored in string form, for example 42 becomes "42".
        UserPrefs.setUserId(response.userId.toString())
        UserPrefs.setNewUser(response.newUser)
    }
}
