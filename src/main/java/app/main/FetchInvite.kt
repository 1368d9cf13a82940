package app.main

import com.drake.net.Delete
import com.drake.net.request.BodyRequest
import com.tv.dramaflix.data.model.Invite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * 获取邀请码的请求
 *
 * @param path 请求路径
 * @param tag 请求标签
 * @param configs 请求参数配置
 * @return 邀请码实体对象的 Deferred
 */
fun CoroutineScope.fetchInvite(
    path: String,
    tag: Any? = null,
    configs: (BodyRequest.() -> Unit)? = null
): Deferred<Invite> {
    // Sends the invite lookup as an HTTP DELETE to path; awaiting the result yields the parsed
    // Invite.
    return Delete<Invite>(path, tag, configs)
}
