/*
 * Background task that loads one page of the short-play feed. run waits for SDK readiness through
 * ShortPlayApi.whenReady, then posts the list request with package, signature, filter, language
 * and paging fields. Every failure ends in the outer onError, which logs it and calls the feed
 * callback's onFail: SDK not ready, a non-zero server code, a parse exception or a network error.
 * On success, each play's episodes are sorted by index and the first episode of each of the first
 * four plays is preloaded. The page then goes to the callback's onSuccess.
 */
package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FeedListTask extends TaskExecutor.NamedTask {
    /**
     * Raw lists, expected to hold Long ids. A null or empty list leaves that filter out of the
     * request.
     */
    final List categoryIds;
    final List shortPlayIds;
    final int index;
    final int count;
    final int sortType;
    final ShortPlayApi.FeedCallback<ShortPlay> callback;

    public FeedListTask(final String name, final List categoryIds, final List shortPlayIds, final int index, final int count, final int sortType, final ShortPlayApi.FeedCallback<ShortPlay> callback) {
        super(name);
        this.categoryIds = categoryIds;
        this.shortPlayIds = shortPlayIds;
        this.index = index;
        this.count = count;
        this.sortType = sortType;
        this.callback = callback;
    }

    @Override
    public void run() {
        final ShortPlayApi.ReadyCallback outer = new ShortPlayApi.ReadyCallback() {
            public final void onReady() {
                // Captured so the network callbacks can send their failures through this
                // callback's onError, which in turn reaches the feed callback.
                final ShortPlayApi.ReadyCallback readyCallback = this;
                final JSONObject data = ShortPlayApi.buildBaseParams();
                try {
                    // toLongArray returns null for a null or empty list, and putting null removes
                    // the key, so an absent filter is simply omitted.
                    data.put("category_ids", ShortPlayApi.toLongArray(categoryIds));
                    data.put("shortplay_ids", ShortPlayApi.toLongArray(shortPlayIds));
                    data.put("display_languages", ShortPlayApi.toLanguageArray(ShortPlaySdk.language));
                    data.put("page", index);
                    data.put("page_size", count);
                    data.put("sort_type", sortType);
                } catch (JSONException e) {
                }
                NetClient.NetClientHolder.instance.post("/ps/shortplay/list", data.toString(), new NetClient.ResultCallback() {
                    public final void onSuccess(final String response) {
                        PSSDK.FeedListLoadResult loadResult;
                        try {
                            final JSONObject doc = new JSONObject(response);
                            final int resultCode = doc.getInt("code");
                            final String message = doc.getString("message");
                            // A non-zero code fails the page with the server's code and message. A
                            // missing code or message throws instead and is reported as -1.
                            if (resultCode != 0) {
                                readyCallback.onError(new PSSDK.ErrorInfo(resultCode, message));
                                return;
                            }
                            // getString throws when req_id is absent, so a response without it
                            // fails the whole page.
                            ShortPlayLogger.logDebug("list.reqId = " + doc.getString("req_id"));
                            loadResult = new PSSDK.FeedListLoadResult();
                            // has_more is required: getBoolean throws when it is missing, which
                            // also fails the page.
                            loadResult.hasMore = doc.getBoolean("has_more");
                            // optString gives an empty string when country is missing. That value
                            // is passed to every parsed play.
                            final String country = doc.optString("country");
                            final JSONArray dataArray = doc.optJSONArray("data");
                            if (dataArray != null) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    final JSONObject item = dataArray.getJSONObject(i);
                                    final ShortPlayWithEpisodes shortPlayInfo = ShortPlayWithEpisodes.parse(country, item);
                                    // Sorting by index makes episodes.get(0) the lowest-index
                                    // episode used for preloading below.
                                    Collections.sort(shortPlayInfo.episodes, ShortPlayApi.getEpisodeIndexComparator());
                                    loadResult.dataList.add(shortPlayInfo);
                                    // Preload the first episode of the first few plays
                                    if (i < 4 && !shortPlayInfo.episodes.isEmpty()) {
                                        Episode episode = shortPlayInfo.episodes.get(0);
                                        EngineCache.preload(episode);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ShortPlayLogger.logError("parse response exception", e);
                            readyCallback.onError(new PSSDK.ErrorInfo(-1, e.getMessage()));
                            return;
                        }
                        // Called outside the try, so an exception thrown by the caller's onSuccess
                        // is not reported as a parse failure.
                        callback.onSuccess(loadResult);
                    }

                    public final void onError(final IOException e) {
                        ShortPlayLogger.logError("list req fail", e);
                        readyCallback.onError(new PSSDK.ErrorInfo(-1, e.getMessage()));
                    }
                });
            }

            // The shared error path for SDK-not-ready, server-code, parse and network failures.
            // Each of these reaches onFail once per request.
            public final void onError(final PSSDK.ErrorInfo error) {
                ShortPlayLogger.logWarn("req fail " + error);
                callback.onFail(error);
            }
        };
        ShortPlayApi.whenReady(outer);
    }
}
