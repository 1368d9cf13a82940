// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/bytedance/sdk/shortplay/core/ShortPlaySdk.java, first commit lines 9-9 ----
import com.apm.insight.MonitorCrash;
// ---- src/main/java/com/bytedance/sdk/shortplay/core/ShortPlaySdk.java, first commit lines 118-118 ----
        ShortPlayApi.fetchFeedList(null, null, offset, count, 2, listener);
// ---- src/main/java/com/bytedance/sdk/shortplay/core/ShortPlaySdk.java, first commit lines 122-122 ----
        ShortPlayApi.fetchFeedList(null, null, offset, count, 1, listener);
// ---- src/main/java/com/bytedance/sdk/shortplay/core/ShortPlaySdk.java, first commit lines 251-281 ----
                    //初始化APM-START
                    ApmMonitor.hostAppId = getConfig().appId;
                    // APM setup has its own catch for Throwable, so a failure here, including
                    // missing APM classes, does not abort init.
                    try {
                        String[] filters = {"com.bytedance.sdk.shortplay", "com.ss.ttm", "com.ss.ttvideoengine", "com.ss.mediakit", "com.ss.texturerender", "com.pandora"};
                        String deviceId = DeviceInfo.getDid();
                        ApmMonitor.monitorCrash = MonitorCrash.initSDK(appContext, "YOUR_APM_AID", 1011, "1.0.1.1", filters);
                        ApmMonitor.monitorCrash.config().setDeviceId(deviceId);
                        ApmMonitor.monitorCrash.setReportUrl("report.shortplay.example");
                        ApmMonitor.monitorCrash.addTags("host_appid", ApmMonitor.hostAppId);
                        ApmMonitor.monitorCrash.addTags("sdk_version", "1.0.1.1");
                        ApmMonitor.monitorCrash.config().setChannel("release");
                        // The reporter is set before pendingError is flushed, so errors from now
                        // on are reported directly.
                        ApmMonitor.errorReporter = new ApmListener();

                        if (!TextUtils.isEmpty(deviceId)) {
                            TaskExecutor.execute(new ApmPvTask("reportApmPV", deviceId));
                        }
                        // Read and clear before reporting, so a parked error is reported only
                        // once.
                        ApmMonitor.ErrorRecord errorRecord = ApmMonitor.pendingError;
                        ApmMonitor.pendingError = null;
                        if (errorRecord != null) {
                            ApmMonitor.errorReporter.reportCustomError(errorRecord.tag, errorRecord.message, errorRecord.throwable);
                        }
                    } catch (Throwable t) {
                        ShortPlayLogger.logWarn("init Apm fail or not include Apm module, " + t.getMessage());
                    }
                    //初始化APM-END
// ---- src/main/java/com/bytedance/sdk/shortplay/core/ShortPlaySdk.java, first commit lines 380-380 ----
        ShortPlayApi.fetchEpisodeList(new ShortPlayInfo2(101001L, "", 1, 1, "", "", language),
// ---- src/main/java/com/bytedance/sdk/shortplay/core/ShortPlaySdk.java, first commit lines 408-409 ----
    public static void fetchFeedListByIds(List<Long> cachedIds, List<Long> errorIds, int error, int offset, FeedListResultListener listener) {
        ShortPlayApi.fetchFeedList(cachedIds, errorIds, error, offset, 1, listener);
