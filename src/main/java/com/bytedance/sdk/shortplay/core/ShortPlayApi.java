/*
 * Static entry points for the short-play backend: the feed list, the episode list of one play and
 * the play-auth-token refresh, plus helpers they share. Each request runs as a named task on
 * TaskExecutor and waits for SDK initialisation through whenReady. It then builds a JSON body,
 * posts it with the shared NetClient and parses the reply in the network callback. List results go
 * to a FeedCallback. The token refresh writes into the Episode instead and clears its
 * tokenRequesting flag on every path. postJson sends a body to a full URL and ignores the result.
 */
package com.bytedance.sdk.shortplay.core;

import android.text.TextUtils;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.ss.ttvideoengine.model.IVideoModel;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShortPlayApi {

    /**
     * Sorts episodes in ascending index order. For example, index 3 sorts before 5 because 3 - 5
     * is negative.
     */
    private static final Comparator<Episode> episodeIndexComparator = new Comparator<Episode>() {
        public final int compare(final Episode o1, final Episode o2) {
            return o1.index - o2.index;
        }
    };

    public static JSONArray toLanguageArray(final String language) {
        final JSONArray array = new JSONArray();
        // Always one element. A null or empty language falls back to the device language, so on an
        // English device null gives ["en"].
        array.put(TextUtils.isEmpty(language) ? DeviceInfo.getLanguage() : language);
        return array;
    }

    public static JSONArray toLongArray(final List<Long> list) {
        // Returns null rather than an empty array. Callers put the result into a JSONObject, which
        // drops the key for a null value.
        if (list == null || list.isEmpty()) {
            return null;
        }
        final JSONArray ret = new JSONArray();
        for (Long item : list) {
            ret.put(item);
        }
        return ret;
    }

    /**
     * Contains only the package name and APK signature hash. If either lookup throws, the keys
     * after it are missing, and a null signature hash drops its key.
     */
    public static JSONObject buildBaseParams() {
        final JSONObject ret = new JSONObject();
        try {
            ret.put("package_name", ShortPlaySdk.getAppContext().getPackageName());
            ret.put("apk_sign", DeviceInfo.getApkSign());
        } catch (Exception e) {
        }
        return ret;
    }

    public static void whenReady(final ReadyCallback callback) {
        // Init state 0 fails at once with SDK_NOT_INITIALIZED. In any other state the callback is
        // left to an init listener, so onReady or onError may come later, not during this call.
        if (ShortPlaySdk.getInitState() == 0) {
            callback.onError(PSSDK.ErrorInfo.SDK_NOT_INITIALIZED);
            return;
        }
        ShortPlaySdk.addInitListener(new ReadyWaiter(callback));
    }

    /**
     * Refreshes an episode's video model on a background task. Network failure, SDK-not-ready,
     * success and parse failure all clear tokenRequesting. tokenRefreshed is set only after the
     * response parses, and videoModel is replaced only when a model is actually built.
     */
    public static void refreshPlayAuthToken(final Episode episode) {
        TaskExecutor.execute(new TaskExecutor.NamedTask("ref_pla_tok") {
            @Override
            public final void run() {
                ShortPlayApi.whenReady(new ReadyCallback() {
                    @Override
                    public final void onReady() {
                        // The body holds only the vid, with no base package or signature
                        // parameters.
                        final JSONObject params = new JSONObject();
                        try {
                            params.put("vid", episode.vid);
                        } catch (JSONException e) {
                        }
                        NetClient.NetClientHolder.instance.post("/ps/play_auth_token/get", params.toString(), new NetClient.ResultCallback() {
                            public final void onError(final IOException e) {
                                episode.tokenRequesting = false;
                            }

                            public final void onSuccess(final String response) {
                                try {
                                    final JSONObject doc = new JSONObject(response);
                                    ShortPlayLogger.logDebug("get.logId=" + doc.optString("req_id"));
                                    final JSONArray playInfoList = doc.optJSONArray("play_info_list");
                                    if (playInfoList != null) {
                                        final IVideoModel model = VodPlayerHelper.buildVideoModel(episode.vid, playInfoList);
                                        if (model != null) {
                                            episode.videoModel = model;
                                        }
                                    }
                                    // Set even when play_info_list is missing or builds no model,
                                    // as long as the response is valid JSON.
                                    episode.tokenRefreshed = true;
                                } catch (Exception e) {
                                    ShortPlayLogger.logError("parse response exception", e);
                                } finally {
                                    // Clearing in finally means a parse exception cannot leave the
                                    // episode marked as still requesting.
                                    episode.tokenRequesting = false;
                                }
                            }
                        });
                    }

                    @Override
                    public final void onError(final PSSDK.ErrorInfo error) {
                        episode.tokenRequesting = false;
                    }
                });
            }
        });
    }

    /**
     * Loads a page of episodes for one play from the detail endpoint. Each episode carries the
     * play, its index, vid, the response's country and a video model. The list is sorted by index
     * before onSuccess.
     */
    public static void requestEpisodeList(final ShortPlay shortPlay, final int index, final int count, final FeedCallback<Episode> callback) {
        TaskExecutor.execute(new TaskExecutor.NamedTask("req_epi_list") {
            @Override
            public final void run() {
                ShortPlayApi.whenReady(new ReadyCallback() {
                    @Override
                    public final void onReady() {
                        final JSONObject params = ShortPlayApi.buildBaseParams();
                        try {
                            params.put("shortplay_id", shortPlay.id);
                            params.put("index", index);
                            params.put("count", count);
                            params.put("display_languages", ShortPlayApi.toLanguageArray(ShortPlaySdk.language));
                        } catch (JSONException e) {
                        }
                        NetClient.NetClientHolder.instance.post("/ps/shortplay/detail", params.toString(), new NetClient.ResultCallback() {
                            public final void onError(final IOException e) {
                                callback.onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                            }

                            public final void onSuccess(final String response) {
                                PSSDK.FeedListLoadResult<Episode> loadResult;
                                try {
                                    final JSONObject doc = new JSONObject(response);
                                    final int resultCode = doc.getInt("code");
                                    final String message = doc.getString("message");
                                    // A non-zero code fails the page with the server's code and
                                    // message. A missing code or message throws and is reported as
                                    // -1.
                                    if (resultCode != 0) {
                                        callback.onFail(new PSSDK.ErrorInfo(resultCode, message));
                                        return;
                                    }
                                    // A missing req_id or data object throws, so the whole page
                                    // fails with -1 and the exception message.
                                    ShortPlayLogger.logDebug("detail.reqId = " + doc.getString("req_id"));
                                    loadResult = new PSSDK.FeedListLoadResult<>();
                                    final JSONObject data = doc.getJSONObject("data");
                                    final String country = data.optString("country");
                                    final JSONArray episodes = data.optJSONArray("episodes");
                                    if (episodes != null) {
                                        for (int i = 0; i < episodes.length(); i++) {
                                            final JSONObject item = episodes.getJSONObject(i);
                                            final int episodeIndex = item.getInt("episode_index");
                                            final String vid = item.getString("vid");
                                            // play_info_list is optional. When it is absent, null
                                            // is passed to buildVideoModel for that episode.
                                            final IVideoModel model = VodPlayerHelper.buildVideoModel(vid, item.optJSONArray("play_info_list"));
                                            loadResult.dataList.add(new Episode(shortPlay, episodeIndex, vid, country, model));
                                        }
                                    }
                                    Collections.sort(loadResult.dataList, ShortPlayApi.getEpisodeIndexComparator());
                                } catch (Exception e) {
                                    ShortPlayLogger.logError("parse response exception", e);
                                    callback.onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                                    return;
                                }
                                // Called outside the try, so an exception from the caller's
                                // onSuccess is not mistaken for a parse failure.
                                callback.onSuccess(loadResult);
                            }
                        });
                    }

                    @Override
                    public final void onError(final PSSDK.ErrorInfo error) {
                        callback.onFail(error);
                    }
                });
            }
        });
    }

    public static void requestFeedList(final List<Long> categoryIds, final List<Long> shortPlayIds, final int index, final int count, final int sortType, final FeedCallback<ShortPlay> callback) {
        // Page numbers start at 1. Index and count are checked before the null-callback check, so
        // a bad argument with a null callback returns silently. For example, index 0 with a
        // callback gets -1 and "index should be great than 0".
        if (index <= 0) {
            if (callback != null) {
                callback.onFail(new PSSDK.ErrorInfo(-1, "index should be great than 0"));
            }
            return;
        }
        if (count <= 0) {
            if (callback != null) {
                callback.onFail(new PSSDK.ErrorInfo(-1, "count should be great than 0"));
            }
            return;
        }
        // A null callback with valid arguments is only logged, and no request is made.
        if (callback == null) {
            ShortPlayLogger.logWarn("request feed list cancelled by listener is null");
            return;
        }
        TaskExecutor.execute(new FeedListTask("req_feed_list", categoryIds, shortPlayIds, index, count, sortType, callback));
    }

    /**
     * Takes a full URL rather than a path and builds the OkHttp request itself, using the shared
     * client and its media type. Success and failure callbacks both do nothing.
     */
    public static void postJson(final JSONObject json, final String url) {
        final NetClient client = NetClient.NetClientHolder.instance;
        final String body = json.toString();
        final NetClient.ResultCallback callback = new NetClient.ResultCallback() {
            public final void onSuccess(final String response) {
            }

            public final void onError(final IOException e) {
            }
        };
        final Request request = new Request.Builder().url(url).post(RequestBody.create(body, client.mediaType)).build();
        client.client.newCall(request).enqueue(new NetClientCallback(client, callback));
    }

    /**
     * Returned as a raw Comparator so it can sort raw-typed lists. It must only be used on lists
     * of Episode.
     */
    public static Comparator getEpisodeIndexComparator() {
        return episodeIndexComparator;
    }

    /**
     * Used by whenReady: onReady runs when the SDK can take requests, and onError runs with the
     * reason when it cannot.
     */
    public interface ReadyCallback {
        void onReady();

        void onError(PSSDK.ErrorInfo error);
    }

    /**
     * Each request reports exactly one of onSuccess with a page or onFail with an error.
     */
    public interface FeedCallback<T> {
        void onSuccess(final PSSDK.FeedListLoadResult<T> result);

        void onFail(final PSSDK.ErrorInfo error);
    }
}
