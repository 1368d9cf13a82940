/*
 * Fetches the recommendation list on the IO dispatcher and waits for it. When the list is
 * non-empty, it publishes the list to the view model and, once per prefs file, writes each item as
 * JSON plus the list of ids into VideoDataPrefs.
 */
package app.ellatia

import com.tv.dramaflix.DramaFlixApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.prefs.VideoDataPrefs

/**
 * 推荐页缓存保存器 — 负责获取推荐列表并缓存到SharedPreferences
 */
class RecommendCacheSaver(private val viewModel: PlayerAdViewModel) {

    suspend fun save(scope: CoroutineScope) {
        // The new SupervisorJob becomes the parent, so cancelling scope does not cancel this
        // request, and a failure in execute is rethrown by await.
        val list = (
            scope.async(Dispatchers.IO + SupervisorJob()) {
                ShortPlayListRequest(
                    this,
                    "ellatia/recomment",
                    null,
                    null
                ).execute()
            }
        ).await()

        if (!list.isNullOrEmpty()) {
            viewModel.recommendListLive.value = list
            // The detail cache is written only once per prefs file. After is_set_push_video_data
            // is set, later lists only update recommendListLive.
            if (!VideoDataPrefs.videoDataPrefs.getBoolean(
                    "is_set_push_video_data",
                    false
                )
            ) {
                val idList = ArrayList<Long>()
                val edit = VideoDataPrefs.videoDataPrefs.edit()
                for (item in list) {
                    val info = item!!
                    idList.add(info.id)
                    edit.putString(
                        "app_video_detail_" + info.id,
                        DramaFlixApp.gson.toJson(info)
                    )
                }
                // Example: ids 3 and 7 give keys app_video_detail_3 and app_video_detail_7 and an
                // id list of [3,7]. The flag is written last, after both.
                edit.apply()

                VideoDataPrefs.videoDataPrefs.edit()
                    .putString("app_video_detail_id_list", DramaFlixApp.gson.toJson(idList)).apply()

                VideoDataPrefs.videoDataPrefs.edit()
                    .putBoolean("is_set_push_video_data", true).apply()
            }
        }
    }
}
