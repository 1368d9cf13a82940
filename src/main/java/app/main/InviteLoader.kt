package app.main

import com.tv.dramaflix.data.model.Invite
import kotlinx.coroutines.CoroutineScope

/**
 * 邀请码数据加载器
 *
 * @param onResult 成功回调，传入获取到的邀请码实体对象
 */
suspend fun CoroutineScope.loadInvite(code: String, onResult: (Invite) -> Unit) {
    // 获取邀请码
    val invite = fetchInvite("invite", null) {
        // A failed request throws at await, so onResult never runs.
        param("code", code)
    }.await()

    // 成功回调，传入获取到的邀请码实体对象
    onResult(invite)
}
