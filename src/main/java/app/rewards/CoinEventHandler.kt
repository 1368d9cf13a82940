package app.rewards

import app.dispatch.TaskDispatcher
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.data.model.LoginSuccessEvent
import com.tv.dramaflix.data.model.UpdateCoinsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * RewardsFragment 的事件处理器
 * 
 * 负责处理：登录成功、金币更新
 */
internal class CoinEventHandler(
    private val fragment: RewardsFragment
) {

    // 登录成功
    suspend fun CoroutineScope.onLoginSuccess(event: LoginSuccessEvent) {
        // Facebook logins go to the fragment's Net scope rather than this coroutine, and that
        // scope shows their failures.
        if (event.isFacebook) {
            // 如果是Facebook登录，则在 Fragment 的作用域中进行Facebook的相关处理
            fragment.scopeNetLife { FinishTaskHandler(fragment) }
        } else {
            // 普通登录成功后，刷新用户信息并重新加载数据
            TaskDispatcher.postDelayedAction()
            // User info is refreshed before the page data reloads.
            fragment.viewModel.loadData()
        }
    }

    // 更新金币
    suspend fun CoroutineScope.onUpdateCoins(event: UpdateCoinsEvent) {
        fragment.binding.coinsText.text = event.coins.toString()
    }
}
