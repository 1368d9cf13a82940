/*
 * Gathers timing and size figures for one OkHttp call as its events arrive, then sends them once
 * as a request_monitor event. callStart records the URL and start time, and the DNS, connect and
 * response-body phases are each timed by a start and end callback pair. responseHeadersEnd takes
 * the wait time from the response timestamps and parses an inner duration from Server-Timing.
 * callEnd or callFailed triggers the report, and the reported flag limits it to one send. All
 * state is per instance, so each instance tracks one call.
 */
package com.bytedance.sdk.shortplay.monitor;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.core.EventTracker;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestTimingListener extends EventListener {

    public String url;
    private long callStartTime;
    private long dnsStartTime;
    private long connectStartTime;
    private long requestBodySize;
    private long responseBodySize;
    private long waitResponseTime;
    private long responseBodyStartTime;
    private long dnsUsedTime;
    private long connectUsedTime;
    private long responseBodyReadUsedTime;

    /**
     * Set only by callFailed; when present, the report carries its message and error_code -1.
     */
    private IOException error;
    /**
     * Guards against a second send if both callEnd and callFailed run.
     */
    private boolean reported;

    /**
     * Matches values such as "inner; dur=37.5" and captures only the leading digits, here 37.
     */
    private static final Pattern serverTimingPattern = Pattern.compile("inner; dur=(\\d+).*");
    private long serverInnerTiming;


    /**
     * Total duration runs from callStart to this moment; any phase whose events never fired keeps
     * its default of 0.
     */
    private void reportMetrics() {
        if (reported) {
            return;
        }
        reported = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("duration", SystemClock.elapsedRealtime() - callStartTime);
            jsonObject.put("dns_used_time", dnsUsedTime);
            jsonObject.put("connect_used_time", connectUsedTime);
            jsonObject.put("request_body_size", requestBodySize);
            jsonObject.put("response_body_size", responseBodySize);
            jsonObject.put("wait_response_time", waitResponseTime);
            jsonObject.put("server_inner_timing", serverInnerTiming);
            jsonObject.put("response_body_read_used_time", responseBodyReadUsedTime);
            int code = 0;
            if (error != null) {
                jsonObject.put("error_msg", error.getMessage());
                code = -1;
            }
            jsonObject.put("error_code", code);
        } catch (JSONException e) {
            // nothing
        }
        // Sent even when a put threw partway through, carrying whatever fields were added before
        // that.
        EventTracker.sendEvent("request_monitor", jsonObject, null);
    }

    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        reportMetrics();
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);
        error = ioe;
        reportMetrics();
    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        this.url = call.request().url().toString();
        callStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Measured from the most recent connectStart, so if several attempts are made, only the
        // last attempt's start counts.
        connectUsedTime = SystemClock.elapsedRealtime() - connectStartTime;
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        connectStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        dnsUsedTime = SystemClock.elapsedRealtime() - dnsStartTime;
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        super.dnsStart(call, domainName);
        dnsStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        requestBodySize = byteCount;
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        responseBodySize = byteCount;
        responseBodyReadUsedTime = SystemClock.elapsedRealtime() - responseBodyStartTime;
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
        responseBodyStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        // Difference of OkHttp's send and receive timestamps in milliseconds: sent at 1000 and
        // received at 1180 gives 180.
        waitResponseTime = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
        // Any parse failure, such as digits too large for a long, is swallowed and leaves
        // serverInnerTiming at 0.
        try {
            List<String> serverTiming = response.headers("Server-Timing");
            for (String header : serverTiming) {
                // Only the first header starting with "inner" is examined, and the loop stops
                // there even if the pattern fails.
                if (header.startsWith("inner")) {
                    Matcher matcher = serverTimingPattern.matcher(header);
                    if (matcher.matches() && matcher.groupCount() > 0) {
                        serverInnerTiming = Long.parseLong(matcher.group(1));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // nothing
        }
    }
}
