/*
 * Holds shared crash-monitoring state and sends one session report as a JSON body. reportSession
 * sets sessionReported before posting, and DeviceInfo.setDid reads that flag so that a newly
 * learned device id starts a report only when none has been sent yet. The body has a header of
 * device, OS and SDK fields, a top-level local time, and a launch array holding one timestamp
 * entry. ErrorRecord is an immutable holder for a tag, a message and a throwable.
 */
package com.bytedance.sdk.shortplay.core;

import android.os.Build;

import com.apm.insight.MonitorCrash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApmMonitor {

    static ErrorReporter errorReporter;
    static String hostAppId;
    static MonitorCrash monitorCrash;
    /**
     * Set to true as soon as reportSession starts, before the post finishes, so a failed post
     * still counts as reported.
     */
    static boolean sessionReported;
    static ErrorRecord pendingError;

    public interface ErrorReporter {
        void reportCustomError(String tag, String message, Throwable t);
    }

    public static void reportSession(String did) {
        sessionReported = true;
        // The post does not wait for an answer, and postJson ignores both the response and any
        // network error.
        ShortPlayApi.postJson(buildSessionBody(did), "https://apm-collector.example/monitor/collect/c/session?version_code=1.0.1.1&device_platform=android&aid=YOUR_APM_AID");
    }

    private static JSONObject buildSessionBody(String did) {
        final JSONObject ret = new JSONObject();
        try {
            final JSONObject header = new JSONObject();
            final JSONObject custom = new JSONObject();
            custom.put("sdk_version", "1.0.1.1");
            custom.put("host_app_id", hostAppId);
            header.putOpt("custom", custom);
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("device_model", Build.MODEL);
            header.put("device_brand", Build.BRAND);
            header.put("sdk_version_name", "0.0.5");
            header.put("channel", "release");
            header.put("aid", "YOUR_APM_AID");
            header.put("update_version_code", 1011);
            header.put("bd_did", did);
            // The header is attached only after all of its fields have been put, so an exception
            // before this line leaves ret with no header at all.
            ret.putOpt("header", header);
            ret.putOpt("local_time", System.currentTimeMillis());
            JSONArray launch = new JSONArray();
            JSONObject ts = new JSONObject();
            ts.put("local_time_ms", System.currentTimeMillis());
            launch.put(ts);
            ret.putOpt("launch", launch);
        } catch (JSONException e) {
            ShortPlayLogger.logError("apm body build exception", e);
        }
        return ret;
    }

    public static final class ErrorRecord {
        public final String tag;
        public final String message;
        public final Throwable throwable;

        public ErrorRecord(final String tag, final String message, final Throwable throwable) {
            this.tag = tag;
            this.message = message;
            this.throwable = throwable;
        }
    }
}
