/*
 * Holds the rewards screen's LiveData and loads it, and logs analytics for task clicks and task
 * results. loadData runs the task load and then the sign-data load in viewModelScope. Any
 * exception is shown as a long toast, and loadingState becomes false on both paths. The two
 * companion functions give each task id the same label, so click and completion events match; ids
 * that are not listed log nothing.
 */
package app.rewards

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventCategory
import app.analytics.EventKey
import app.base.BaseViewModel
import app.analytics.Analytics
import com.tv.dramaflix.data.model.PointBean
import com.tv.dramaflix.data.model.SignBean
import com.tv.dramaflix.data.model.TaskConfig
import kotlinx.coroutines.launch

class RewardsViewModel : BaseViewModel() {
    val signResult = MutableLiveData<List<SignBean>>()
    val pointResult = MutableLiveData<PointBean>()
    val taskResult = MutableLiveData<List<Any>>()
    val loadingState = MutableLiveData<Boolean>()

    fun loadData() {

        viewModelScope.launch {
            try {
                // If this throws, the sign-data step below is skipped and the catch shows the
                // message instead.
                with(LoadTasksCoroutine(this@RewardsViewModel)) { invoke() }
                LoadSignDataCall(this@RewardsViewModel)
            } catch (e: Exception) {
                // Only Exception is caught. The toast runs on viewModelScope's main dispatcher,
                // and it uses the application instance as its context.
                android.widget.Toast.makeText(com.tv.dramaflix.DramaFlixApp.instance, e.message ?: "", android.widget.Toast.LENGTH_LONG).show()
            }
            // Setting value needs the main thread, which viewModelScope uses by default.
            loadingState.value = false
        }
    }

    companion object {
        /**
         * Logs a REWARDS_PAGE_ACTION event with openSource as the page. Ids 10001 to 10003 always
         * log click_get. Ids 10004 to 10011 log click_get when completeStatus is nonzero and
         * click_go when it is zero.
         */
        fun reportTaskClick(config: TaskConfig, openSource: String) {
            when (config.taskId) {
                10001 -> Analytics.logEvent(
                    EventCategory.REWARDS_PAGE_ACTION, Pair(EventKey.PAGE, openSource),
                    Pair(EventKey.ACTION, "click_get"),
                    Pair(
                        EventKey.TASK, "facebook_login"
                    ),
                )

                10002 -> Analytics.logEvent(
                    EventCategory.REWARDS_PAGE_ACTION, Pair(EventKey.PAGE, openSource),
                    Pair(EventKey.ACTION, "click_get"),
                    Pair(
                        EventKey.TASK, "join_group"
                    ),
                )

                10003 -> Analytics.logEvent(
                    EventCategory.REWARDS_PAGE_ACTION, Pair(EventKey.PAGE, openSource),
                    Pair(EventKey.ACTION, "click_get"),
                    Pair(
                        EventKey.TASK, "watch_ad"
                    ),
                )

                // The task label is a prefix followed by triggerCondition. For example, id 10004
                // with triggerCondition 3 logs unlock_3.
                10004, 10005 -> Analytics.logEvent(
                    EventCategory.REWARDS_PAGE_ACTION, Pair(EventKey.PAGE, openSource),
                    Pair(
                        EventKey.ACTION, if (config.completeStatus != 0) {
                            "click_get"
                        } else {
                            "click_go"
                        }
                    ),
                    Pair(EventKey.TASK, "unlock_" + config.triggerCondition)
                )

                // Ids 10006 to 10009 use the finish_ep_ prefix and the same click_get or click_go
                // rule.
                10006, 10007, 10008, 10009 -> Analytics.logEvent(
                    EventCategory.REWARDS_PAGE_ACTION, Pair(EventKey.PAGE, openSource),
                    Pair(
                        EventKey.ACTION, if (config.completeStatus != 0) {
                            "click_get"
                        } else {
                            "click_go"
                        }
                    ),
                    Pair(EventKey.TASK, "finish_ep_" + config.triggerCondition)
                )

                10010, 10011 -> Analytics.logEvent(
                    EventCategory.REWARDS_PAGE_ACTION, Pair(EventKey.PAGE, openSource),
                    Pair(
                        EventKey.ACTION, if (config.completeStatus != 0) {
                            "click_get"
                        } else {
                            "click_go"
                        }
                    ),
                    Pair(EventKey.TASK, "finish_drama_" + config.triggerCondition)
                )
            }
        }

        /**
         * Logs a REWARDS_RESULT event with only a COMPLETE key, using the same labels as
         * reportTaskClick. For example, id 10010 with triggerCondition 5 gives finish_drama_5.
         */
        fun reportTaskResult(item: TaskConfig) {
            when (item.taskId) {
                10001 -> Analytics.logEvent(
                    EventCategory.REWARDS_RESULT, Pair(
                        EventKey.COMPLETE, "facebook_login"
                    )
                )

                10002 -> Analytics.logEvent(
                    EventCategory.REWARDS_RESULT, Pair(
                        EventKey.COMPLETE, "join_group"
                    )
                )

                10003 -> Analytics.logEvent(
                    EventCategory.REWARDS_RESULT, Pair(
                        EventKey.COMPLETE, "watch_ad"
                    )
                )

                10004, 10005 -> Analytics.logEvent(
                    EventCategory.REWARDS_RESULT, Pair(
                        EventKey.COMPLETE, "unlock_" + item.triggerCondition
                    )
                )

                10006, 10007, 10008, 10009 -> Analytics.logEvent(
                    EventCategory.REWARDS_RESULT, Pair(
                        EventKey.COMPLETE, "finish_ep_" + item.triggerCondition
                    )
                )

                10010, 10011 -> Analytics.logEvent(
                    EventCategory.REWARDS_RESULT, Pair(
                        EventKey.COMPLETE, "finish_drama_" + item.triggerCondition
                    )
                )

            }
        }
    }


}
