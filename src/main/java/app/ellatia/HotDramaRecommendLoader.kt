/*
 * Fetches the recommended drama list on the IO dispatcher, stores it on the view model, and
 * decides from four stored preference values whether to show the hot drama recommendation. load
 * suspends until the list arrives, so the decision uses the new list.
 */
package app.ellatia

import app.log.Logger
import app.prefs.CommonConfigPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 描述：加载热门推荐剧集，并判断是否需要展示推荐
 */
internal class HotDramaRecommendLoader(
    private val viewModel: PlayerAdViewModel
) {

    suspend fun load() = coroutineScope {
        // The explicit SupervisorJob detaches this async from the coroutineScope's job, so a
        // failed request surfaces only when await rethrows it.
        val deferred = (async(Dispatchers.IO + SupervisorJob()) {
            RecommendCategoryRequest(
                url = "ellatia/get/category/recommend",
                params = null,
                configBlock = null
            ).request(this)
        })
        viewModel.playList = deferred.await()

        // showHotDramaRecommend keeps its previous value when the list is null or empty.
        if (viewModel.playList.isNullOrEmpty().not()) {
            //推荐间隔
            val configIntervalTime = CommonConfigPrefs.commonConfigPrefs.getInt("sp_set_hot_drama_recommend_show_interval", 0)
            //最后展示时间
            val lastShowTime = CommonConfigPrefs.commonConfigPrefs.getLong("sp_set_hot_drama_recommend_last_show_time", 0L)
            //已展现数
            val hasShowCount = CommonConfigPrefs.commonConfigPrefs.getInt("sp_set_hot_drama_recommend_has_show_count", 0)
            //展现配置次数
            val configShowCount = CommonConfigPrefs.commonConfigPrefs.getInt("sp_set_hot_drama_recommend_show_count", 3)
            Logger.log("configIntervalTime=${configIntervalTime}_IntervalTime=${System.currentTimeMillis() - lastShowTime}_configShowCount=${configShowCount}_HasShowCount=${hasShowCount}")
            // With the default count of 3, a stored count of 2 and a last show 5000 ms ago against
            // an interval of 0 gives true; a stored count of 3 gives false whatever the time.
            viewModel.showHotDramaRecommend = hasShowCount < configShowCount &&
                    System.currentTimeMillis() - lastShowTime > configIntervalTime
        }
    }
}
