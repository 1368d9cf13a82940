/*
 * Sets up the video engine SDK and builds playback engines for short-drama episodes. initSdk
 * prepares the video cache, builds a VodConfig and publishes it to VodSdkManager, registers the
 * license asset, starts app logging and the VodSDK, and starts the player modules once a device id
 * is known or app logging is absent. buildVideoModel turns a JSON array of media entries into a
 * video model. createEngine later wraps an episode's vid and model into a strategy source on a new
 * or cached engine. createEngine returns null until VodSdkManager holds a config, so initSdk must
 * run first.
 */
package com.bytedance.sdk.shortplay.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import applog.AppLogSupport;
import config.CacheConfigBuilder;
import config.LogConfig;
import config.LogConfigBuilder;
import config.VodConfig;
import config.VodConfigBuilder;
import env.DeviceIdObserver;
import env.VodSdkManager;
import logging.EnvLogger;

import com.pandora.common.applog.AppLogWrapper;
import com.pandora.ttlicense2.LicenseManager;
import com.pandora.ttlicense2.utils.IOUtils;
import com.pandora.vod.VodSDK;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.BareVideoInfo;
import com.ss.ttvideoengine.model.BareVideoModel;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.source.VideoModelSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VodPlayerHelper {

    /**
     * Set by loadLicense; stays null if loadLicense was never called or failed before
     * LicenseInfo.parse returned.
     */
    static LicenseInfo license;
    /**
     * Passed to every VideoModelSource that createEngine builds; because it is public and mutable,
     * a change only affects engines created afterwards.
     */
    public static Resolution defaultResolution = Resolution.Standard;

    /**
     * Compares the Definition string, ignoring case, with each resolution's video-type name; null,
     * empty or unmatched values give Resolution.Undefine rather than null.
     */
    private static Resolution parseResolution(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (Resolution resolution : Resolution.getAllResolutions()) {
                if (resolution.toString(VideoRef.TYPE_VIDEO).equalsIgnoreCase(value)) {
                    return resolution;
                }
            }
        }
        return Resolution.Undefine;
    }

    /**
     * Returns null when the SDK has no config yet, or when the episode lacks a vid or a video
     * model. Unless force is set, an engine that EngineCache already holds for the episode is
     * returned as it is, and the options below are applied only to newly built engines.
     */
    @Nullable
    public static TTVideoEngine createEngine(Context context, Episode episode, boolean force) {
        boolean notInit = VodSdkManager.getConfig() == null;
        if (notInit) {
            ShortPlayLogger.logWarn("vod sdk not init");
        }
        if (notInit) {
            return null;
        }
        VideoModelSource source = null;
        if (!TextUtils.isEmpty(episode.vid) && episode.videoModel != null) {
            source = new VideoModelSource.Builder()
                    .setVid(episode.vid)
                    .setVideoModel(episode.videoModel)
                    .setResolution(defaultResolution)
                    .build();
        }
        if (source == null) {
            return null;
        }

        // The source is built before the cache lookup, so an episode without a vid or model gets
        // null even when a cached engine exists.
        if (!force) {
            TTVideoEngine engine = EngineCache.get(episode);
            if (engine != null) {
                return engine;
            }
        }
        TTVideoEngine engine = new TTVideoEngine(context, 0);
        engine.setIntOption(21, 1);
        engine.setIntOption(602, 200);
        engine.setLooping(true);
        engine.setStrategySource(source);
        return engine;
    }

    /**
     * Entries that are not JSON objects are skipped, and missing keys fall back to the opt*
     * defaults of an empty string or 0. The model's duration comes from the first kept entry. For
     * example, an array holding a string followed by an object with Duration 60 gives a one-entry
     * model of duration 60. Returns null for an empty vid, a null or empty array, or when no entry
     * is an object.
     */
    @Nullable
    public static IVideoModel buildVideoModel(String vid, JSONArray mediaAry) {
        if (TextUtils.isEmpty(vid) || mediaAry == null || mediaAry.length() == 0) {
            return null;
        }
        ArrayList<VideoInfo> videoInfos = new ArrayList<>();
        for (int i = 0; i < mediaAry.length(); i++) {
            JSONObject obj = mediaAry.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            videoInfos.add(new BareVideoInfo.Builder()
                    .spadea(obj.optString("PlayAuth"))
                    .duration(obj.optInt("Duration"))
                    .mediaType(VideoRef.TYPE_VIDEO)
                    .urls(Arrays.asList(obj.optString("MainPlayUrl"), obj.optString("BackupPlayUrl")))
                    .fileHash(obj.optString("FileId"))
                    .bitrate(obj.optLong("Bitrate"))
                    .resolution(parseResolution(obj.optString("Definition")))
                    .vWidth(obj.optInt("Width"))
                    .vHeight(obj.optInt("Height"))
                    .format(obj.optString("Format"))
                    .codecType(obj.optString("Codec"))
                    .build());
        }
        if (videoInfos.isEmpty()) {
            return null;
        }
        return new BareVideoModel.Builder()
                .vid(vid)
                .duration(videoInfos.get(0).mVideoDuration)
                .setVideoInfos(videoInfos)
                .adaptive(true)
                .build();
    }

    /**
     * Reads the asset at licenseAssertPath, whose JSON holds a Base64 Content field; the decoded
     * bytes are themselves JSON and go to LicenseInfo.parse. A missing asset or bad JSON or Base64
     * is only logged and leaves license unchanged.
     */
    public static void loadLicense() {
        try {
            String jsonStr = IOUtils.inputStream2String(ShortPlaySdk.getAppContext().getAssets().open(ShortPlaySdk.getConfig().licenseAssertPath));
            JSONObject jsonObj = new JSONObject(jsonStr);
            String base64String = jsonObj.optString("Content");
            byte[] data = Base64.decode(base64String, Base64.DEFAULT);
            // The decoded bytes are read with the platform default charset.
            jsonStr = new String(data);
            jsonObj = new JSONObject(jsonStr);
            license = LicenseInfo.parse(jsonObj);
            ShortPlayLogger.logDebug("lic: " + license);
        } catch (Exception e) {
            ShortPlayLogger.logError("parse lic fail", e);
        }
    }

    /**
     * Returns the time spent in milliseconds, measured with elapsedRealtime. When
     * autoInitVideoPlayer is false, only the two global engine values and the cache folder are set
     * up, and the cache builder is never used.
     */
    public static long initSdk(Context context) {
        long startTime = SystemClock.elapsedRealtime();

        TTVideoEngine.setIntValue(1164, 1);
        TTVideoEngine.setIntValue(9016, 1);

        // The cache folder is created under the app cache directory before any config refers to
        // it; the result of mkdirs is not checked.
        File parentFile = new File(context.getCacheDir(), "pssdk_video_cache");
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // video cache: directory and a 1 GB size limit
        CacheConfigBuilder cacheBuilder = new CacheConfigBuilder(context);
        cacheBuilder.cacheDir = parentFile.getAbsolutePath();
        cacheBuilder.maxCacheSize = 1024 * 1024 * 1024;

        // All SDK setup below runs only when the host config asks for automatic player init.
        if (ShortPlaySdk.getConfig().autoInitVideoPlayer) {
            VodConfigBuilder configBuilder = new VodConfigBuilder();
            configBuilder.appContext = context;
            configBuilder.appId = ShortPlaySdk.getConfig().vodAppId;
            configBuilder.appName = "pangleshortplay";
            configBuilder.appChannel = "googleplay";
            // Points at the same asset that loadLicense reads, so both read one license file.
            configBuilder.licenseUri = "assets:///" + ShortPlaySdk.getConfig().licenseAssertPath;
            // Every callback only logs, so license load or update failures never stop
            // initialization.
            configBuilder.licenseCallback = new LicenseManager.Callback() {
                @Override
                public void onLicenseLoadSuccess(String type, String licenseId) {
                    ShortPlayLogger.logDebug("license load success, id is " + licenseId);
                }

                @Override
                public void onLicenseLoadError(String type, Exception e, boolean retry) {
                    ShortPlayLogger.logError("license load error, " + type + ", " + retry, e);
                }

                @Override
                public void onLicenseLoadRetry(String type) {
                    ShortPlayLogger.logDebug("license load retry, " + type);
                }

                @Override
                public void onLicenseUpdateSuccess(String type, String licenseId) {
                    ShortPlayLogger.logDebug("license update success, " + type + ", " + licenseId);
                }

                @Override
                public void onLicenseUpdateError(String type, Exception e, boolean retry) {
                    ShortPlayLogger.logError("license update error, " + type + ", " + retry, e);
                }

                @Override
                public void onLicenseUpdateRetry(String type) {
                    ShortPlayLogger.logDebug("license update retry, " + type);
                }
            };
            configBuilder.cacheConfig = cacheBuilder.build();
            if (configBuilder.appContext == null) {
                throw new NullPointerException("applicationContext is null");
            }
            // An empty vodAppId makes initSdk throw before any state is published to
            // VodSdkManager.
            if (TextUtils.isEmpty(configBuilder.appId)) {
                throw new NullPointerException("appID is null");
            }
            if (TextUtils.isEmpty(configBuilder.appChannel)) {
                throw new NullPointerException("appChannel is null");
            }
            if (TextUtils.isEmpty("singapore")) {
                throw new NullPointerException("appRegion is null");
            }
            // Falls back to a cache config built with defaults if build() gave none.
            if (configBuilder.cacheConfig == null) {
                configBuilder.cacheConfig = new CacheConfigBuilder(configBuilder.appContext).build();
            }
            // logConfig is not set anywhere above, so a log config is always built here, with logs
            // under the cache folder's Log directory when the builder supplies no directory.
            if (configBuilder.logConfig == null) {
                Context appContext = configBuilder.appContext;
                LogConfigBuilder logBuilder = new LogConfigBuilder(appContext);
                if (TextUtils.isEmpty(logBuilder.logDir)) {
                    logBuilder.logDir = new File(appContext.getCacheDir(), "Log").getAbsolutePath();
                }
                configBuilder.logConfig = new LogConfig(logBuilder);
            }
            VodConfig config = new VodConfig(configBuilder);
            // Once the config is stored here, createEngine stops returning null.
            synchronized (VodSdkManager.class) {
                VodSdkManager.config = config;
            }
            EnvLogger.logInfo("Env", "init TTSDK Version 1.41.300.4 " + config);
            Context appContext = config.appContext;
            String licenseUri = config.licenseUri;
            // Errors from license registration are logged and swallowed, so the SDK is still
            // marked initialized.
            if (appContext != null) {
                try {
                    LicenseManager.init(appContext);
                    if (!TextUtils.isEmpty(licenseUri)) {
                        LicenseManager.getInstance().addLicense(licenseUri, config.licenseCallback);
                    }
                } catch (Exception e) {
                    EnvLogger.logInfo("Env", "initLicense exception:" + e);
                }
            }
            // Set before app logging starts, so AppLogWrapper.init receives true.
            VodSdkManager.initialized = true;
            if (AppLogSupport.isAvailable()) {
                String appId = config.appId;
                String channel = config.appChannel;
                boolean initialized = VodSdkManager.initialized;
                Context logContext = config.appContext;
                if (logContext != null) {
                    EnvLogger.logInfo("AppLogUtils", "init appid:" + appId + ", channel:" + channel);
                    if (!TextUtils.isEmpty(appId)) {
                        AppLogWrapper.init(logContext, appId, "singapore", channel, initialized, true);
                    }
                }
            }
            // VodSDK entry points are called reflectively
            try {
                // Each reflective call has its own try, so a failing initLog does not skip init.
                VodSDK.class.getMethod("initLog", Context.class, String.class).invoke(VodSDK.class, config.appContext, "");
            } catch (Exception e) {
                EnvLogger.logInfo("Env", "initVodLog " + e);
                e.printStackTrace();
            }
            try {
                VodSDK.class.getMethod("init", VodConfig.class).invoke(VodSDK.class, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String did;
            // did holds the device id when an app log instance exists. It is empty when app
            // logging is unavailable, or when logging is available but has no instance.
            if (AppLogSupport.isAvailable() && AppLogWrapper.getAppLogInstance() != null) {
                did = AppLogWrapper.getDid();
                if (TextUtils.isEmpty(did)) {
                    // wait for the device id before finishing the init
                    AppLogWrapper.getAppLogInstance().addDataObserver(new DeviceIdObserver());
                }
            } else {
                did = "";
            }
            // Modules start now if a device id is already known or app logging is absent;
            // otherwise startup waits for the DeviceIdObserver when one was registered. When
            // logging is available but has no instance, no observer is added and none of the three
            // modules start here.
            if (!TextUtils.isEmpty(did) || !AppLogSupport.isAvailable()) {
                VodSdkManager.initVodModules();
                VodSdkManager.initPreloadModules();
                VodSdkManager.initStrategyModules();
            }
        }

        return SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * Holds the license id and type, plus the edition and the start and expire times of its
     * module.
     */
    public static final class LicenseInfo {
        String id;
        int type;
        String edition;
        long startTime;
        long expireTime;

        public static LicenseInfo parse(JSONObject jsonObj) {
            LicenseInfo info = new LicenseInfo();
            try {
                info.id = jsonObj.optString("Id");
                info.type = jsonObj.optInt("Type");
                JSONArray modules = jsonObj.optJSONArray("Modules");
                // Module fields are filled only when Modules has exactly one entry; zero or
                // several entries leave edition null and both times 0. parse always returns an
                // object, never null.
                if (modules != null && modules.length() == 1) {
                    JSONObject module = modules.optJSONObject(0);
                    if (module != null) {
                        info.edition = module.optString("Edition");
                        info.startTime = module.optLong("StartTime");
                        info.expireTime = module.optLong("ExpireTime");
                    }
                }
            } catch (Exception e) {
                ShortPlayLogger.logError("parse lic exception", e);
            }
            return info;
        }

        @Override
        public String toString() {
            // Used for the debug log written by loadLicense.
            return "id='" + id + '\'' +
                    ", type=" + type +
                    ", edition='" + edition + '\'' +
                    ", startTime=" + startTime +
                    ", expireTime=" + expireTime;
        }
    }
}
