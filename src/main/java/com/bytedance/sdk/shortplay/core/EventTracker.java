/*
 * Builds analytics events and passes them to the app log instance, dropping every event while that
 * instance is null. The player stop, slide and error helpers fill their own fields and then go
 * through sendEvent. sendEvent adds episode fields when an episode is given, then a common block
 * of device, SDK, config and session parameters, changing the caller's JSONObject in place. An
 * event-specific country from the episode takes precedence over the device country.
 */
package com.bytedance.sdk.shortplay.core;

import android.os.Build;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker {

    /**
     * Assigned elsewhere. DeviceInfo.getDid also reads it to refresh the device id.
     */
    public static IAppLogInstance appLog;
    static String sessionId;

    /**
     * Joins the category ids with commas. For example, ids 3 and 7 give "3,7", and an empty list
     * gives an empty string.
     */
    private static String joinCategoryIds(List<ShortPlay.ShortPlayCategory> categories) {
        StringBuilder aggregated = new StringBuilder();
        for (ShortPlay.ShortPlayCategory category : categories) {
            if (aggregated.length() > 0) {
                aggregated.append(",");
            }
            aggregated.append(category.id);
        }
        return aggregated.toString();
    }

    public static void reportPlayerStop(int reason, long duration, String actionId, Episode episode) {
        JSONObject data = new JSONObject();
        try {
            data.put("reason", reason);
            data.put("duration", duration);
            data.put("action_id", actionId);
        } catch (JSONException ignore) {
        }
        sendEvent("player_stop", data, episode);
    }

    public static void reportPlayerSlide(int slide, String actionId, Episode episode) {
        JSONObject data = new JSONObject();
        try {
            data.put("slide", slide);
            data.put("action_id", actionId);
        } catch (JSONException ignore) {
        }
        sendEvent("player_slide", data, episode);
    }

    public static void reportPlayerError(com.ss.ttvideoengine.utils.Error error, Episode episode) {
        JSONObject data = new JSONObject();
        try {
            data.put("code", error.code);
            data.put("internal_code", error.internalCode);
            data.put("description", error.description);
            data.put("domain", error.domain);
        } catch (JSONException ignore) {
        }
        sendEvent("player_error", data, episode);
    }

    /**
     * A null data object is replaced by a new one; a non-null one is changed in place, not copied.
     */
    public static void sendEvent(String event, JSONObject data, Episode episode) {
        if (appLog != null) {
            if (data == null) {
                data = new JSONObject();
            }
            // Episode fields are added before the common parameters, so an episode's country
            // blocks the device country at the has check below.
            if (episode != null) {
                try {
                    data.put("shortplay_index", episode.index);
                    // If this put throws, the remaining episode fields are skipped, but the common
                    // parameters are still added and the event is still sent.
                    data.put("category_id", joinCategoryIds(episode.shortPlay.categories));
                    data.put("shortplay_id", episode.shortPlay.id);
                    data.put("vid", episode.vid);
                    data.put("shortplay_language", episode.shortPlay.language);
                    data.put("country", episode.country);
                } catch (JSONException ignore) {
                }
            }
            addCommonParams(data);
            appLog.onEventV3(event, data);
        }
    }

    /**
     * One exception, such as from a null config, stops the rest of the fields from being added.
     * The event is still sent with what was already put.
     */
    private static void addCommonParams(JSONObject data) {
        try {
            data.put("android_os_version_int", Build.VERSION.SDK_INT);
            data.put("os_version", Build.VERSION.RELEASE);
            data.put("conn_type", DeviceInfo.getNetworkType());
            data.put("language", DeviceInfo.getLanguage());
            data.put("device_model", Build.MODEL);
            data.put("vendor", Build.MANUFACTURER);
            data.put("os", "android");
            data.put("site_id", ShortPlaySdk.getConfig().appId);
            data.put("vod_app_id", ShortPlaySdk.getConfig().vodAppId);
            data.put("user_id", ShortPlaySdk.getConfig().userId);
            data.put("sdk_version", "1.0.1.1");
            data.put("session_id", sessionId);
            data.put("ua", DeviceInfo.getUserAgent());
            data.put("vod_engine_version", TTVideoEngine.getEngineVersion());
            data.put("vod_device_id", TTVideoEngine.getDeviceID());
            data.put("applog_did", DeviceInfo.getDid());
            data.put("gaid", DeviceInfo.getGaid());
            // The device country is used only when no episode or caller has already set one.
            if (!data.has("country")) {
                data.put("country", DeviceInfo.getCountry());
            }
            data.put("app_version", DeviceInfo.getAppVersion());
            // Each event gets a fresh random UUID, so retries or duplicates of the same event have
            // different ids.
            data.put("event_id", UUID.randomUUID());
            data.put("req_language", ShortPlaySdk.language);
        } catch (Exception ignored) {
        }
    }
}
