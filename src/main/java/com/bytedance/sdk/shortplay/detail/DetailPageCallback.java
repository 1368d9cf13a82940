/*
 * Contract the detail page host gives each video cell, adding unlock requests, page id and
 * visibility, the first-resume time, loading notices, a cover drawable and extra reporting to the
 * SDK's detail-page listener.
 */
package com.bytedance.sdk.shortplay.detail;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.core.Episode;
import com.bytedance.sdk.shortplay.api.PSSDK;

import org.json.JSONObject;

public interface DetailPageCallback extends PSSDK.ShortPlayDetailPageListener {
  void requestUnlock(Episode episode, PSSDK.ShortPlayBlockResultListener listener);

  long getFirstResumeTime();

  String getPageId();

  boolean isPageVisible();

  void onLoadingShow();

  @Nullable
  Drawable getCoverDrawable();

  void reportExtra(JSONObject params);
}
