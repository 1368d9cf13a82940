package com.bytedance.sdk.shortplay.api;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.bytedance.sdk.shortplay.core.ShortPlaySdk;
import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

/**
 * Public face of the embedded player: the app builds its detail page through here, and each call is
 * handed to core.ShortPlaySdk.
 */
public final class PSSDK {

    public static String getVersion() {
        return "1.0.1.1";
    }

    public static void init(Context context, Config config, PSSDKInitListener listener) {
        ShortPlaySdk.init(context, config, listener);
    }

    public static void setEligibleAudience(boolean eligible) {
        ShortPlaySdk.setEligibleAudience(eligible);
    }

    /** Null until init has finished and the audience is eligible. */
    public static ShortPlayFragment createDetailFragment(ShortPlay shortPlay, DetailPageConfig config, ShortPlayDetailPageListener listener) {
        return ShortPlaySdk.createDetailPage(shortPlay, config, listener);
    }

    public static final class Config {
        public String appId;
        public String vodAppId;
        public String securityKey;
        public String licenseAssertPath;
        public String userId;
        /** Base URL of the player's server, e.g. "http://127.0.0.1:8080/". */
        public String apiHost;
        public boolean debug;
        public boolean autoInitVideoPlayer;
    }

    public static final class DetailPageConfig {
        public boolean playSingleItem;
        public boolean autoPlayNextEnable;
        public boolean hideLeftTopCloseAndTitle;
        public int startPlayIndex;
        public long idleTimeMs;
        public int videoProgressBarMarginToBottom;
        public CloseListener closeListener;
        public final SparseBooleanArray textVisibility = new SparseBooleanArray();
        public final SparseIntArray textSizes = new SparseIntArray();
        public final SparseIntArray textColors = new SparseIntArray();
        public final SparseArray<Typeface> textTypeFaces = new SparseArray<>();

        public interface CloseListener {
            /** True when the host has handled the close; false lets the page finish its activity. */
            boolean onCloseClicked();
        }

        public static final class Builder {
            private final DetailPageConfig config = new DetailPageConfig();

            public Builder() {
                config.startPlayIndex = 1;
                config.autoPlayNextEnable = true;
                config.idleTimeMs = 5000;
                config.videoProgressBarMarginToBottom = 0;
            }

            public Builder hideLeftTopCloseAndTitle(boolean hide, CloseListener listener) {
                config.hideLeftTopCloseAndTitle = hide;
                config.closeListener = listener;
                return this;
            }

            public Builder displayTextVisibility(int key, boolean visible) {
                config.textVisibility.put(key, visible);
                return this;
            }

            public Builder startPlayIndex(int index) {
                config.startPlayIndex = index;
                return this;
            }

            public Builder playSingleItem(boolean single) {
                config.playSingleItem = single;
                return this;
            }

            public Builder enableAutoPlayNext(boolean enable) {
                config.autoPlayNextEnable = enable;
                return this;
            }

            public DetailPageConfig build() {
                return config;
            }
        }
    }

    public interface ShortPlayDetailPageListener {
        boolean isNeedBlock(ShortPlay shortPlay, int index);

        void showAdIfNeed(ShortPlay shortPlay, int index, ShortPlayBlockResultListener listener);

        void onEnterImmersiveMode();

        void onExitImmersiveMode();

        boolean onPlayFailed(ErrorInfo errorInfo);

        void onShortPlayPlayed(ShortPlay shortPlay, int index);

        void onVideoPlayCompleted(ShortPlay shortPlay, int index);

        void onVideoInfoFetched(ShortPlay shortPlay, int index, VideoPlayInfo info);

        /** state 1 = playing, 2 = paused. */
        void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int state);
    }

    public interface ShortPlayBlockResultListener {
        void onShortPlayUnlocked();
    }

    public static final class ErrorInfo {
        public static final ErrorInfo SUCCESS = new ErrorInfo(0, "success");
        public static final ErrorInfo SDK_NOT_INITIALIZED = new ErrorInfo(-2, "sdk is not initialized");
        public static final ErrorInfo SDK_NOT_AVAILABLE_BY_AGE_LOWER_THAN_18 = new ErrorInfo(-3, "sdk is not available for users under 18");

        public final int code;
        public final String msg;

        public ErrorInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "ErrorInfo{code=" + code + ", msg='" + msg + "'}";
        }
    }

    public static final class FeedListLoadResult<T> {
        public boolean hasMore;
        public List<T> dataList = new ArrayList<>();
    }

    public interface FeedListResultListener {
        void onSuccess(FeedListLoadResult<ShortPlay> result);

        void onFail(ErrorInfo errorInfo);
    }

    public interface PSSDKInitListener {
        void onInitFinished(boolean success, ErrorInfo errorInfo);
    }

    public enum ServiceAvailableResult { SUPPORT, NOT_SUPPORT, NETWORK_ERROR }

    public interface ServiceCheckResultListener {
        void onCheckResult(ServiceAvailableResult result);
    }

    public static final class RevenueInfo {
        public RevenueType revenueType;
        public double dollars;
        public String currency;
        public String adnName;
        public boolean aboutUnlock;
        public AdFormat adFormat;

        public enum RevenueType {
            AD(1), IAP(2);
            public final int type;

            RevenueType(int type) { this.type = type; }
        }

        public enum AdFormat {
            REWARDED(1), INTERSTITIAL(2), NATIVE(3), BANNER(4);
            public final int type;

            AdFormat(int type) { this.type = type; }
        }

        @Override
        public String toString() {
            return "RevenueInfo{" + revenueType + ", " + dollars + " " + currency + ", " + adnName + "}";
        }
    }

    public static final class VideoPlayInfo {
        public final Resolution[] supportResolutions;
        public final Resolution currentResolution;

        public VideoPlayInfo(Resolution[] supportResolutions, Resolution currentResolution) {
            this.supportResolutions = supportResolutions;
            this.currentResolution = currentResolution;
        }
    }
}
