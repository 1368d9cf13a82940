/*
 * Builds a ShortPlay and its playable episodes from one server JSON object. parse requires title,
 * desc, cover_image, shortplay_id, total and progress_state, and throws JSONException if any is
 * missing. It then collects categories and episodes. Episodes are held in a transient list, so
 * Java serialization of the object leaves them out.
 */
package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.ss.ttvideoengine.model.IVideoModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShortPlayWithEpisodes extends ShortPlay {

    public final transient ArrayList<Episode> episodes = new ArrayList<>();

    public ShortPlayWithEpisodes(long id, String title, int totalCount, int seriesStatus, String desc, String cover, String language) {
        super(id, title, totalCount, seriesStatus, desc, cover, language);
    }

    public static ShortPlayWithEpisodes parse(String country, JSONObject jsonObject) throws JSONException {
        String title = jsonObject.getString("title");
        String desc = jsonObject.getString("desc");
        String cover = jsonObject.getString("cover_image");
        long ellatiaId = jsonObject.getLong("shortplay_id");
        int totalCount = jsonObject.getInt("total");
        int seriesStatus = jsonObject.getInt("progress_state");
        String language = jsonObject.optString("language");
        ShortPlayWithEpisodes ellatia = new ShortPlayWithEpisodes(ellatiaId, title, totalCount, seriesStatus, desc, cover, language);

        // categories
        JSONObject categoryJson = jsonObject.getJSONObject("category");
        // Category keys are numeric ids mapped to names; a key that isn't a number is skipped
        // silently. For example, {"12":"Drama","x":"Y"} yields only category 12.
        Iterator<String> iterator = categoryJson.keys();
        while (iterator.hasNext()) {
            String keyId = iterator.next();
            try {
                long id = Long.parseLong(keyId);
                String keyName = categoryJson.getString(keyId);
                ellatia.categories.add(new ShortPlayCategory(id, keyName));
            } catch (Exception ex) {
                //ignore ex
            }
        }
        // episodes
        JSONArray episodes = jsonObject.optJSONArray("episodes");
        // The episodes array is optional. An entry without play_info_list, or whose video model
        // can't be built, is dropped. A missing vid becomes "" and a missing episode_index becomes
        // 0, and kept episodes follow array order.
        if (episodes != null) {
            JSONObject entryJson;
            for (int i = 0; i < episodes.length(); i++) {
                // An element that isn't a JSON object throws here and aborts the whole parse.
                entryJson = episodes.getJSONObject(i);
                String vid = entryJson.optString("vid");
                int index = entryJson.optInt("episode_index");
                JSONArray urlInfoList = entryJson.optJSONArray("play_info_list");
                if (urlInfoList != null) {
                    IVideoModel model = VodPlayerHelper.buildVideoModel(vid, urlInfoList);
                    if (model != null) {
                        ellatia.episodes.add(new Episode(ellatia, index, vid, country, model));
                    }
                }
            }
        }
        return ellatia;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
