/*
 * Loads the rewards page data. It starts the point and task-config requests together in the
 * caller's scope and waits for both. Then it stores and posts the points and builds a list for
 * taskResult from a title, the task configs and one grouped watch item.
 */
package app.rewards

import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.TitleBean
import com.tv.dramaflix.data.model.WatchItemBean
import app.prefs.UserPrefs
import app.prefs.CommonConfigPrefs
import kotlinx.coroutines.CoroutineScope

/**
 * RewardsViewModel 的任务加载协程
 * 并发请求用户积分和任务配置，整理成任务列表
 */
internal class LoadTasksCoroutine(
    private val viewModel: RewardsViewModel
) {

    suspend operator fun CoroutineScope.invoke() {
        // 先把这两个请求全发了
        val userDeferred = PointRequest(
            "ellatia/user/point",  null,  null ).start(this)
        val taskDeferred = TaskConfigRequest(
            "ellatia/task/config",  null,  null ).start(this)
        // Both requests are already running, so awaiting tasks first does not serialize them; if
        // either await throws, neither LiveData is posted.
        val tasks = taskDeferred.await()
        val user = userDeferred.await()
        // 用户金币
        UserPrefs.setUserCoins(user.point)
        viewModel.pointResult.postValue(user)

        val result = ArrayList<Any>()
        var watchIndex = -1
        // 任务顶部标题
        result.add(TitleBean(
            DramaFlixApp.appContext.getString(R.string.common_task)
        ))

        for (config in tasks) {
            when (config.taskType) {
                0 -> {
                    // Facebook 登录奖励
                    UserPrefs.putInt("sp_facebook_login_reward_coin", config.rewardCoin)
                    // The reward coin is saved for every type-0 task, but the task is listed only
                    // when completeStatus is not 2.
                    if (config.completeStatus != 2) {
                        result.add(config)
                    }
                }

                // Type-1 tasks are not added one by one; only the slot of the first is kept, e.g.
                // title at 0 and one type-2 task at 1 gives watchIndex 2.
                1 -> {
                    // 观看任务,后面合并成一个列表项
                    if (watchIndex < 0) watchIndex = result.size
                }

                2 -> {
                    result.add(config)
                }

                else -> {
                    // 其他任务
                    result.add(config)
                }
            }
        }

        // The grouped item appears only if some watch task is unfinished, yet it holds all type-1
        // tasks, finished ones included; inserting shifts later items down.
        if (tasks
                .any { it.taskType == 1 && it.completeStatus != 2 })
        {
            val watchTasks = tasks.filter { it.taskType == 1 }
            // 视频
            result.add(watchIndex, WatchItemBean(ArrayList(watchTasks)))
        }


        // Checks the first two configs, not the list; index 0 of result is always the title, so
        // that is what gets removed.
        if (tasks.size > 2 &&
            (tasks[0].completeStatus == 2)
            && (tasks[1].completeStatus == 2))
        {
            result.removeAt(0)
        }

        viewModel.taskResult.postValue(result)
    }
}
