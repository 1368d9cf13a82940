/*
 * Static entry point behind the public SDK calls. init checks the Config, stores it with the
 * application context, and then runs event-log setup, player SDK setup and token loading on a
 * TaskExecutor thread. When that work finishes it notifies the init listeners. initState goes from
 * 0 to 1 on the first accepted init, to 2 on success, or back to 0 on failure. createDetailPage,
 * addInitListener and repeat init calls check it. Feed, episode-list and revenue calls are
 * forwarded to ShortPlayApi and EventTracker, and eligible and language are static fields the app
 * sets directly.
 */
package com.bytedance.sdk.shortplay.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.shortplay.DefaultDetailPageListener;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.PSSDK.Config;
import com.bytedance.sdk.shortplay.api.PSSDK.DetailPageConfig;
import com.bytedance.sdk.shortplay.api.PSSDK.ErrorInfo;
import com.bytedance.sdk.shortplay.api.PSSDK.FeedListLoadResult;
import com.bytedance.sdk.shortplay.api.PSSDK.FeedListResultListener;
import com.bytedance.sdk.shortplay.api.PSSDK.PSSDKInitListener;
import com.bytedance.sdk.shortplay.api.PSSDK.RevenueInfo;
import com.bytedance.sdk.shortplay.api.PSSDK.ServiceAvailableResult;
import com.bytedance.sdk.shortplay.api.PSSDK.ServiceCheckResultListener;
import com.bytedance.sdk.shortplay.api.PSSDK.ShortPlayDetailPageListener;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.bytedance.sdk.shortplay.detail.DetailAdapter;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 短剧功能接口声明
 */
public final class ShortPlaySdk {

    /**
     * Holds the application context when one is available; it stays null until init runs.
     */
    private static Context appContext;
    private static Config config;
    /**
     * Copy-on-write lets notifyInitFinished iterate the listeners while init adds one.
     * addInitListener and notifyInitFinished share the class lock, so no listener is added between
     * the notification and the clear.
     */
    private static final CopyOnWriteArrayList<PSSDKInitListener> initListeners = new CopyOnWriteArrayList<>();
    // 0: 未初始化, 1: 初始化中, 2: 初始化成功
    private static final AtomicInteger initState = new AtomicInteger(0);
    /**
     * Defaults to false, so createDetailPage returns null until setEligibleAudience(true) is
     * called.
     */
    public static boolean eligible;
    /**
     * Null until setLanguage runs; checkPlayStatus sends it with its probe request.
     */
    public static String language;

    public static Context getAppContext() {
        return appContext;
    }

    public static Config getConfig() {
        return config;
    }

    /**
     * Returns null if ellatia is null, if init has not reached state 2, or if the audience is not
     * eligible. A null config or listener is replaced by a default.
     */
    @Nullable
    public static ShortPlayFragment createDetailPage(ShortPlay ellatia, DetailPageConfig config, ShortPlayDetailPageListener listener) {
        if (ellatia == null) {
            ShortPlayLogger.logWarn("create detail page fail, shortPlay is null");
            return null;
        }
        if (initState.get() != 2) {
            ShortPlayLogger.logWarn("create detail page fail, sdk is not init finished");
            return null;
        }
        if (!eligible) {
            ShortPlayLogger.logWarn("create detail page fail, " + ErrorInfo.SDK_NOT_AVAILABLE_BY_AGE_LOWER_THAN_18.msg);
            return null;
        }

        DetailFragment pagerFragment = new DetailFragment();
        pagerFragment.shortPlay = ellatia;

        if (config == null) {
            config = new DetailPageConfig.Builder().build();
        }

        if (listener == null) {
            listener = new DefaultDetailPageListener();
        }
        pagerFragment.detailConfig = config;
        pagerFragment.pageListener = listener;
        // A slot missing from textVisibility counts as visible because of the true default. For
        // example, with slots 1 and 2 set false and slot 3 unset, suppressImmersive is false.
        pagerFragment.suppressImmersive = !config.textVisibility.get(1, true)
                && !config.textVisibility.get(2, true)
                && !config.textVisibility.get(3, true);

        ShortPlayLogger.logDebug("setData: shortplay id is " + ellatia.id + ", playSingleItem is "  +  config.playSingleItem + ", " + pagerFragment);
        return pagerFragment;
    }

    public static void fetchHotFeeds(int offset, int count, FeedListResultListener listener) {
        // Hot feeds pass 2 as the fifth argument, while new feeds and fetchFeedListByIds pass 1;
        // offset and count go through unchanged.
        ShortPlayApi.requestFeedList(null, null, offset, count, 2, feedCallback(listener));
    }

    public static void fetchNewFeeds(int offset, int count, FeedListResultListener listener) {
        ShortPlayApi.requestFeedList(null, null, offset, count, 1, feedCallback(listener));
    }

    /**
     * State is set before listeners run, so a listener that calls createDetailPage already sees
     * state 2. A failure resets the state to 0, which lets a later init call start over. Clearing
     * after the loop gives each queued listener exactly one callback.
     */
    private static synchronized void notifyInitFinished(ErrorInfo code) {
        if (ErrorInfo.SUCCESS == code) {
            initState.set(2);
            for (PSSDKInitListener listener : initListeners) {
                listener.onInitFinished(true, ErrorInfo.SUCCESS);
            }
        } else {
            initState.set(0);
            for (PSSDKInitListener listener : initListeners) {
                listener.onInitFinished(false, code);
            }
        }
        initListeners.clear();
    }

    /**
     * 上报SDK初始化性能指标
     *
     * @param startTime  开始初始化时间点
     * @param taskTime   初始化任务开始执行时间点
     * @param loggerTime 日志初始化用时
     * @param playerTime 播放器初始化用时
     * @param otherTime  其他初始化用时
     */
    public static void reportInitPerformance(long startTime, long taskTime, long loggerTime, long playerTime, long otherTime) {
        // duration counts from the init call to now, and task_wait_time is the queue delay before
        // the task started. For example, a start of 1000 and a task time of 1050 give 50 ms. An
        // exception while filling params is logged, and the event is still sent with the fields
        // added so far.
        JSONObject params = new JSONObject();
        try {
            params.put("duration", SystemClock.elapsedRealtime() - startTime);
            params.put("task_wait_time", taskTime - startTime);
            params.put("logger_used_time", loggerTime);
            params.put("player_used_time", playerTime);
            params.put("others_used_time", otherTime);

            VodPlayerHelper.loadLicense();
            VodPlayerHelper.LicenseInfo licenseInfo = VodPlayerHelper.license;
            if (licenseInfo != null) {
                params.put("lic_id", licenseInfo.id);
                params.put("lic_type", licenseInfo.type);
                params.put("lic_edition", licenseInfo.edition);
                params.put("lic_start_time", licenseInfo.startTime);
                params.put("lic_expire_time", licenseInfo.expireTime);
            }
        } catch (Exception e) {
            ShortPlayLogger.logError("", e);
        }
        EventTracker.sendEvent("sdk_init", params, null);
    }

    public static void init(Context context, Config config, PSSDKInitListener listener) {
        // Only one caller can move the state from 0 to 1. While init is still running, a later
        // call returns without calling or registering its listener. Once init has succeeded, the
        // listener is called immediately on the caller's thread.
        if(!initState.compareAndSet(0, 1)) {
            if(listener != null) {
                if (initState.get() == 2) {
                    listener.onInitFinished(true, ErrorInfo.SUCCESS);
                }
            }
             return;
        }

        if(listener != null) {
            initListeners.add(listener);
        }
        // Every validation failure goes through notifyInitFinished, which resets the state to 0
        // and notifies the listener added just above.
        if(context == null) {
            notifyInitFinished(new ErrorInfo(-1, "context is null"));
            return;
        }
        // The application context replaces the given one when available, so an Activity passed in
        // is not held for the SDK's lifetime.
        appContext = context;
        Context applicationContext = appContext.getApplicationContext();
        if(applicationContext != null) {
            appContext = applicationContext;
        }

        if(config == null) {
            notifyInitFinished(new ErrorInfo(-1, "config is null"));
            return;
        }

        // Checks run in a fixed order and only the first failure is reported; config is stored
        // only after all of them pass.
        if(TextUtils.isEmpty(config.appId)) {
            notifyInitFinished(new ErrorInfo(-1, "appId is invalid"));
            return;
        }
        if(TextUtils.isEmpty(config.vodAppId)) {
            notifyInitFinished(new ErrorInfo(-1, "vodAppId is invalid"));
            return;
        }

        if(TextUtils.isEmpty(config.securityKey)) {
            notifyInitFinished(new ErrorInfo(-1, "securityKey is invalid"));
            return;
        }

        if(TextUtils.isEmpty(config.licenseAssertPath)) {
            notifyInitFinished(new ErrorInfo(-1, "licenseAssertPath is empty"));
            return;
        }

        ShortPlaySdk.config = config;
        if (!TextUtils.isEmpty(config.apiHost)) {
            // An empty apiHost keeps the default host; host is volatile so request threads see the
            // new value.
            NetClient.host = config.apiHost;
        }

        ShortPlayLogger.logDebug("package=" + context.getPackageName());
        ShortPlayLogger.logDebug("appId=" + config.appId);
        ShortPlayLogger.logDebug("vodAppId=" + config.vodAppId);
        ShortPlayLogger.logDebug("securityKey=******");
        ShortPlayLogger.logDebug("licenseAssertPath=" + config.licenseAssertPath);
        ShortPlayLogger.logDebug("version=" + PSSDK.getVersion());
        ShortPlayLogger.logDebug("autoInitVideoPlayer=" + config.autoInitVideoPlayer);
        // Taken on the caller's thread before scheduling, so task_wait_time includes the
        // executor's queue delay.
        final long startTime = SystemClock.elapsedRealtime();
        TaskExecutor.execute(new TaskExecutor.NamedTask("init") {
            @Override
            public void run() {
                final long runTime = SystemClock.elapsedRealtime();
                try {


                    //初始化Logger-START
                    long startLogger =  SystemClock.elapsedRealtime();
                    Context initContext = getInitContext();
                    // An AppLog setup failure is only logged; init goes on without the event log.
                    try {
                    EventTracker.appLog = AppLog.newInstance();
                    InitConfig initConfig = new InitConfig("YOUR_APPLOG_APP_ID","pssdk");
                    initConfig.setUriConfig(1);
                    initConfig.setMacEnable(false);
                    initConfig.setImeiEnable(false);
                    initConfig.setAutoStart(true);
                    initConfig.setAutoTrackEnabled(false);
                    EventTracker.appLog.init(initContext, initConfig);
                    EventTracker.appLog.addDataObserver(new EventDataObserver());
                    } catch (Throwable t) {
                        ShortPlayLogger.logWarn("init AppLog fail, " + t.getMessage());
                    }
                    // A new session id is made on each init run.
                    EventTracker.sessionId = UUID.randomUUID().toString();
                    long loggerTime = SystemClock.elapsedRealtime() - startLogger;
                    //初始化Logger-END

                    //初始化播放器TTSDK-START
                    long playerTime = VodPlayerHelper.initSdk(getInitContext());
                    //初始化播放器TTSDK-END
                    long startDb =  SystemClock.elapsedRealtime();
                    AccessTokenStore.load();
                    // Success is announced before the performance report and warmup, so listeners
                    // don't wait for them. Because listeners run synchronously inside this call,
                    // otherTime includes their run time plus the token load.
                    notifyInitResult(ErrorInfo.SUCCESS);
                    long otherTime = SystemClock.elapsedRealtime() - startDb;
                    // This inner catch keeps a follow-up failure from reaching the outer catch,
                    // which would send a second, failing notification and reset the state to 0
                    // after success.
                    try {
                    reportInitPerformance(startTime, runTime, loggerTime, playerTime, otherTime);
                    PlayerWarmup.warmup(getInitContext());
                    DeviceInfo.getUserAgent();
                    } catch (Throwable e) {
                        ShortPlayLogger.logError("init follow-up fail", e);
                    }
                } catch (Throwable e) {
                    // Any failure before success, including player setup, reports the exception
                    // message as the error and returns the state to 0.
                    ShortPlayLogger.logError("init fail", e);
                    notifyInitResult(new ErrorInfo(-1, e.getMessage()));
                }
            }
        });
    }

    public static void notifyInitResult(ErrorInfo code) {
        ShortPlaySdk.notifyInitFinished(code);
    }

    /**
     * When init has not yet succeeded, the listener is queued and receives the next notification,
     * even if that one is a failure.
     */
    public static synchronized void addInitListener(PSSDKInitListener listener) {
        if (initState.get() == 2) {
            listener.onInitFinished(true, ErrorInfo.SUCCESS);
            return;
        }
        initListeners.add(listener);
    }

    public static void reportRevenue(RevenueInfo info) {
        ShortPlayLogger.logDebug("reportRevenueInfo: " + info);
        // Revenue is tied to the current detail page's selected episode and session; both stay
        // null when no page is showing.
        DetailFragment fragment = DetailFragment.getCurrent();
        Episode curPlayEpisode = null;
        if (fragment != null) {
            DetailAdapter adapter = fragment.episodeAdapter;
            if (adapter != null) {
                curPlayEpisode = adapter.getSelectedItem();
            }
        }
        String sessionId = fragment != null ? fragment.sessionId : null;
        // A null info is logged but sends no event.
        if (info != null) {
            JSONObject params = new JSONObject();
            try {
                params.put("activity", info.revenueType.type);
                params.put("revenue", info.dollars);
                params.put("currency", info.currency);
                params.put("adnName", info.adnName);
                params.put("action_id", sessionId);
                // reason is 1 when the revenue relates to an unlock, otherwise 2.
                params.put("reason", info.aboutUnlock ? 1 : 2);
                if (info.adFormat != null) {
                    params.put("adFormat", info.adFormat.type);
                }
            } catch (Exception e) {
                // ignore ex
            }
            EventTracker.sendEvent("shortplay_revenue", params, curPlayEpisode);
        }
    }

    /**
     * @param listener 校验短剧服务是否可用
     */
    public static void checkPlayStatus(ServiceCheckResultListener listener) {
        if (listener == null) {
            return;
        }
        ShortPlayLogger.logDebug("checkPlayStatus: " + listener);
        // Probes the service with one episode of the fixed id 101001. Any success means SUPPORT,
        // error code 10011 means NOT_SUPPORT, and every other error is reported as NETWORK_ERROR.
        ShortPlayApi.requestEpisodeList(new ShortPlayWithEpisodes(101001L, "", 1, 1, "", "", language),
                1, 1, new ShortPlayApi.FeedCallback<Episode>() {
                    @Override
                    public void onSuccess(FeedListLoadResult<Episode> result) {
                        ServiceAvailableResult r = ServiceAvailableResult.SUPPORT;
                        ShortPlayLogger.logDebug("checkPlayStatus: result is " + r);
                        listener.onCheckResult(r);
                    }

                    @Override
                    public void onFail(ErrorInfo errorInfo) {
                        ServiceAvailableResult r;
                        if (errorInfo.code == 10011) {
                            r = ServiceAvailableResult.NOT_SUPPORT;
                        } else {
                            r = ServiceAvailableResult.NETWORK_ERROR;
                        }
                        ShortPlayLogger.logDebug("checkPlayStatus: result is " + r);
                        listener.onCheckResult(r);
                    }
                });
    }


    public static void setLanguage(String lang) {
        ShortPlaySdk.language = lang;
    }

    public static void fetchFeedListByIds(List<Long> categoryIds, List<Long> shortPlayIds, int page, int pageSize, FeedListResultListener listener) {
        ShortPlayApi.requestFeedList(categoryIds, shortPlayIds, page, pageSize, 1, feedCallback(listener));
    }

    /** Passes a feed result on to the app's listener; null stays null so the request is dropped. */
    private static ShortPlayApi.FeedCallback<ShortPlay> feedCallback(final FeedListResultListener listener) {
        if (listener == null) return null;
        return new ShortPlayApi.FeedCallback<ShortPlay>() {
            @Override
            public void onSuccess(FeedListLoadResult<ShortPlay> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFail(ErrorInfo error) {
                listener.onFail(error);
            }
        };
    }

    public static void setEligibleAudience(boolean isAudience) {
        ShortPlaySdk.eligible = isAudience;
        ShortPlayLogger.logDebug("set eligibleAudience to " + isAudience);
    }

    public static int getInitState() {
        return initState.get();
    }

    public static void clearCache() {
        // Cache clearing runs on a pool thread, so this returns before the caches are actually
        // cleared.
        TaskExecutor.execute(new TaskExecutor.NamedTask("clearCache") {
            @Override
            public void run() {
                TTVideoEngine.clearAllCaches();
            }
        });
    }

    /**
     * Returns the same context as getAppContext; null before init.
     */
    public static Context getInitContext() {
        return appContext;
    }
}
