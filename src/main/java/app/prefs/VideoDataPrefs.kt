/*
 * Keeps per-video playback data in the sp_video_data file and turns it into push notification
 * content. setCurrentEpIndex records an episode index per video id. getNextPushItem reads a JSON
 * list of video ids plus the JSON ShortPlayInfo stored for each id, and advances a stored show
 * index so that repeated calls rotate through the list. When the list or the chosen video's info
 * is missing, it returns a fixed default item built from string resources.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.tv.dramaflix.DramaFlixApp
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PushItem
import com.tv.dramaflix.data.model.ShortPlayInfo

object VideoDataPrefs {

    private const val sp_video_data = "sp_video_data"
    private const val app_video_detail_current_index_ = "app_video_detail_current_index_"

    private const val app_video_detail_ = "app_video_detail_"
    private const val app_video_detail_id_list = "app_video_detail_id_list"
    private const val app_video_detail_id_list_show_index =
        "app_video_detail_id_list_show_index"
    var videoDataPrefs: SharedPreferences =
        DramaFlixApp.instance.getSharedPreferences(sp_video_data, Context.MODE_PRIVATE)
        get() {
            if (field == null) {
                field = createPrefs()
            }
            return field
        }

    private fun createPrefs(): SharedPreferences {
        return DramaFlixApp.instance.getSharedPreferences(sp_video_data, Context.MODE_PRIVATE)
    }

    /**
     * The key embeds the video id, so each video keeps its own index; for example, videoId 42
     * writes to "app_video_detail_current_index_42".
     */
    fun setCurrentEpIndex(epIndex: Int, videoId: Long) {
        videoDataPrefs!!
            .edit()
            .putInt("$app_video_detail_current_index_$videoId", epIndex)
            .apply()
    }

    /**
     * Rotates through the stored video ids and builds a push item for the next one,
     * falling back to the default item when no list or video info is stored.
     */
    fun getNextPushItem(app: DramaFlixApp, index: Int, source: String): PushItem {

        val sp = videoDataPrefs ?: app.getSharedPreferences(sp_video_data, Context.MODE_PRIVATE)
        val idListJson = sp.getString(app_video_detail_id_list, "") ?: ""
        // A missing or empty id list returns the default item without touching the stored show
        // index.
        val idList: List<Long> = if (idListJson.isEmpty()) emptyList() else {
            val listType = object : TypeToken<List<Long>>() {}.type
            DramaFlixApp.gson.fromJson(idListJson, listType)
        }
        if (idList.isEmpty()) return VideoDataPrefs.getDefaultPushItem()

        // A non-negative index from the caller overrides the stored show index, which defaults to
        // 0.
        val currentIndex = if (index >= 0) index else {
            val sp2 = videoDataPrefs ?: app.getSharedPreferences(sp_video_data, Context.MODE_PRIVATE)
            sp2.getInt(app_video_detail_id_list_show_index, 0)
        }

        // Worked example with ids [a, b, c], index -1 and stored show index 2. For source
        // "epNotification", showIndex becomes 3, wraps to 0, picks a and stores 1. For any other
        // source it stays 2, picks c and stores 3, which the next call wraps back to 0. Any index
        // at or past the list size wraps to 0.
        var showIndex = currentIndex
        if (source == "epNotification") {
            showIndex += 1
        }
        if (showIndex >= idList.size) showIndex = 0

        val showVideoIndex = idList[showIndex]

        val currentIndexNew = showIndex + 1

        val nextIndexSp =
            videoDataPrefs ?: app.getSharedPreferences(sp_video_data, Context.MODE_PRIVATE)
        // The next index is saved before the video info lookup, so the rotation advances even when
        // this call ends with the default item.
        nextIndexSp.edit().putInt(app_video_detail_id_list_show_index, currentIndexNew).apply()

        val videoInfoJson =
            (videoDataPrefs ?: app.getSharedPreferences(sp_video_data, Context.MODE_PRIVATE))
                .getString("$app_video_detail_$showVideoIndex", "") ?: ""
        // The per-video JSON lives under "app_video_detail_" plus the id, e.g.
        // "app_video_detail_7"; a missing entry falls back to the default item.
        val videoInfo = if (videoInfoJson.isEmpty()) null else {
            DramaFlixApp.gson.fromJson(videoInfoJson, ShortPlayInfo::class.java)
        }
        if (videoInfo == null) return VideoDataPrefs.getDefaultPushItem()
        return PushItem(
            pushType = "",
            title = videoInfo.title,
            content = videoInfo.desc,
            videoId = videoInfo.id,
            videoThumb = videoInfo.coverImage
        )
    }


    /**
     * Takes the title, text and image from the application's string resources, with a fixed video
     * id and an empty push type.
     */
    private fun getDefaultPushItem(): PushItem {
        return PushItem(
            pushType = "",
            title = DramaFlixApp.instance.getString(R.string.default_push_title),
            content = DramaFlixApp.instance.getString(R.string.default_push_desc),
            videoId = 101026L,
            videoThumb = DramaFlixApp.instance.getString(R.string.default_push_image)
        )
    }


}
