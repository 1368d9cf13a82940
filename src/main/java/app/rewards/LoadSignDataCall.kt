/*
 * Starts both sign requests before awaiting either, so they run together, then posts the marked
 * day list to signResult.
 */
package app.rewards

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.LoadSignDataCall(viewModel: RewardsViewModel) {
    val ruleDeferred = FetchSignRulesCall("sign/rule")
    val infoDeferred = FetchSignInfoCall("sign/info")
    val rules = ruleDeferred.await()
    val info = infoDeferred.await()
    // Number the days and mark each one against the user's current sign-in day
    rules.forEachIndexed { index, item ->
        item.day = index + 1
        // With signDay 3, days 1 and 2 get 2, day 3 gets 2 if signType is 1 and 1 otherwise, and
        // days 4 onward get 0.
        when {
            index + 1 < info.signDay -> item.state = 2
            index + 1 == info.signDay -> {
                item.state = if (info.signType == 1) {
                    2
                } else {
                    1
                }
            }
            else -> item.state = 0
        }
    }
    viewModel.signResult.postValue(rules)
}
