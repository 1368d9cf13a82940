package com.bytedance.sdk.shortplay;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

/** Listener used when the host gives none: blocks nothing and lets every error through. */
public class DefaultDetailPageListener implements PSSDK.ShortPlayDetailPageListener {
    @Override public boolean isNeedBlock(ShortPlay shortPlay, int index) { return false; }
    @Override public void showAdIfNeed(ShortPlay shortPlay, int index, PSSDK.ShortPlayBlockResultListener listener) {}
    @Override public void onEnterImmersiveMode() {}
    @Override public void onExitImmersiveMode() {}
    @Override public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) { return false; }
    @Override public void onShortPlayPlayed(ShortPlay shortPlay, int index) {}
    @Override public void onVideoPlayCompleted(ShortPlay shortPlay, int index) {}
    @Override public void onVideoInfoFetched(ShortPlay shortPlay, int index, PSSDK.VideoPlayInfo info) {}
    @Override public void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int state) {}
}
