package app.main

import app.config.UserFetcher
import app.log.Logger
import app.prefs.UserPrefs
import com.tv.dramaflix.data.model.PointBean
import kotlinx.coroutines.CoroutineScope

/**
 * GET user/info → the user and the coins of [viewModel]; the avatar and nickname are stored
 * (sp_avatar / sp_nick_name) for the feedback screens. A failed request leaves everything as it was.
 */
suspend fun CoroutineScope.refreshMe(viewModel: MeViewModel) {
    try {
        val user = UserFetcher("user/info", null)
        UserPrefs.userPrefs.edit()
            .putString("sp_avatar", user.avatar)
            .putString("sp_nick_name", user.nickname)
            .apply()
        UserPrefs.setUserCoins(user.coins)
        viewModel.userLiveData.value = user
        viewModel.pointLiveData.value = PointBean(user.coins)
    } catch (e: Exception) {
        Logger.log("refreshMe: $e")
    }
}
