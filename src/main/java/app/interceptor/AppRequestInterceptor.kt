package app.interceptor

import app.prefs.TokenPrefs
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest

/** Adds the common headers to every request: the user's token and the app language. */
class AppRequestInterceptor : RequestInterceptor {
    override fun interceptor(request: BaseRequest) {
        request.setHeader("token", TokenPrefs.getAppToken())
        request.setHeader("language", TokenPrefs.getAppLanguage())
    }
}
