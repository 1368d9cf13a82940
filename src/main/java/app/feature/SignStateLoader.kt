/*
 * Requests the sign rules and the sign info at the same time. It then numbers each rule day from
 * 1, sets each day's state from its position relative to signDay, and publishes the list to
 * signData.
 */
package app.feature

import com.drake.net.Get
import com.tv.dramaflix.data.model.SignBean
import kotlinx.coroutines.CoroutineScope

class SignStateLoader(private val owner: HomeViewModel) {
    suspend fun load(scope: CoroutineScope) {

        val signRuleDeferred = scope.Get<List<SignBean>>("sign/rule")

        val signInfoDeferred = scope.Get<SignBean>("sign/info")

        val signList = signRuleDeferred.await()

        val signInfo = signInfoDeferred.await()

        // Days are numbered from 1; the state depends on where the day lies relative to signDay
        signList.forEachIndexed { index, bean ->
            bean.day = index + 1
            // Example: signDay 3 with signType 0 gives days 1 and 2 state 2, day 3 state 1 and
            // later days 0. With signType 1, day 3 also gets 2.
            when {
                bean.day < signInfo.signDay -> {
                    bean.state = 2
                }

                bean.day == signInfo.signDay -> {
                    if (signInfo.signType == 1) {
                        bean.state = 2
                    } else {
                        bean.state = 1
                    }
                }

                else -> {
                    bean.state = 0
                }
            }
        }
        owner.signData.value = signList
    }
}
