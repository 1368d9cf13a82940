package app.ellatia

import com.tv.dramaflix.DramaFlixApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.prefs.VideoDataPrefs

/**
 * 推荐页缓存保存器 — 负责获取推荐列表并缓存到SharedPreferences
 */
class RecommendCacheSaver(private val viewModel: PlayerAdViewModel) {

    /**
     * Waits for the recommend list. A null or empty result changes neither the live data nor the
     * prefs.
     */
    suspend fun save(scope: CoroutineScope) {
        val list = c6.b_2(
            scope.async(qe.m0_2.b + kotlin.jvm.internal.k_2.a()) {
                ShortPlayListRequest(
                    this,
                    "ellatia/recomment",
                    null,
                    null
                ).execute()
            }
        ).h()

        if (!list.isNullOrEmpty()) {
            viewModel.progressLive.k(list)
            if (VideoDataPrefs.videoDataPrefs == null) {
                VideoDataPrefs.videoDataPrefs = VideoDataPrefs.createPrefs()
            }
            // The detail cache is written only once per prefs file. After is_set_push_video_data
            // is set, later lists only update progressLive.
            if (!VideoDataPrefs.videoDataPrefs!!.getBoolean(
                    "is_set_push_video_data",
                    false
                )
            ) {
                val idList = ArrayList<Long>()
                if (VideoDataPrefs.videoDataPrefs == null) {
                    VideoDataPrefs.videoDataPrefs = VideoDataPrefs.createPrefs()
                }
                val edit = VideoDataPrefs.videoDataPrefs!!.edit()
                for (item in vd.m_2.V(list, 10)) {
                    // A null entry throws here, before any edit is applied, so the flag stays
                    // unset.
                    val info = item!!
                    idList.add(info.id)
                    // One entry per drama, serialized by DramaFlixApp.gson. For example, id 42 is
                    // stored under app_video_detail_42.
                    edit.putString(
                        "app_video_detail_" + info.id,
                        DramaFlixApp.gson.f(info)
                    )
                }
                edit.apply()

                if (VideoDataPrefs.videoDataPrefs == null) {
                    VideoDataPrefs.videoDataPrefs = VideoDataPrefs.createPrefs()
                }
                VideoDataPrefs.videoDataPrefs!!.edit()
                    .putString("app_video_detail_id_list", DramaFlixApp.gson.f(idList)).apply()

                if (VideoDataPrefs.videoDataPrefs == null) {
                    VideoDataPrefs.videoDataPrefs = VideoDataPrefs.createPrefs()
                }
                // The flag is written last, after the details and the id list.
                VideoDataPrefs.videoDataPrefs!!.edit()
                    .putBoolean("is_set_push_video_data", true).apply()
            }
        }
    }
}
