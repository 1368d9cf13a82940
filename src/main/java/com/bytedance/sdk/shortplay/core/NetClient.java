/*
 * Sends JSON POST requests to the SDK's server through one lazily built OkHttpClient, and passes
 * each outcome to a ResultCallback on an OkHttp worker thread. post builds the URL from host plus
 * the path and appends app_id. It encrypts the body through encryptBody with a fresh salt, adds
 * the salt, version, os and optional access-token headers, then enqueues the call. The response
 * path mirrors the request: only code 200 counts as success. A salted reply is unwrapped from its
 * "message" field and decrypted with a key derived from that same salt.
 */
package com.bytedance.sdk.shortplay.core;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.monitor.RequestTimingListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json数据请求客户端
 */
public final class NetClient {

    /**
     * The single shared client; every post call goes through it, so all of them share the
     * settings below.
     */
    final OkHttpClient client;
    /**
     * Content type of every request body; its charset tells RequestBody.create to encode the
     * string as UTF-8.
     */
    final MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

    /**
     * Holder idiom: the class loader creates the instance the first time NetClientHolder is
     * touched, which gives a lazy singleton without explicit locking.
     */
    public static final class NetClientHolder {
        static NetClient instance = new NetClient();
    }

    /**
     * callTimeout spans the whole call, including connecting and reading the body, so a slow
     * stream of quick reads still fails after 10 seconds in total.
     */
    private NetClient() {
        client = new OkHttpClient.Builder()
                .callTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .eventListenerFactory(new EventListener.Factory() {
                    @Override
                    @NonNull
                    public EventListener create(@NonNull Call call) {
                        return new RequestTimingListener();
                    }
                })
                .build();
    }

    /**
     * post invokes these methods from OkHttp's dispatcher thread, not the main thread; callers
     * must switch threads themselves before touching UI.
     */
    public interface ResultCallback {
        void onSuccess(String result);

        void onError(IOException e);
    }

    /** Base URL of the player's server; PSSDK.Config.apiHost sets it at init. */
    public static volatile String host = "http://127.0.0.1:8080/";

    /**
     * Trailing slashes are stripped and none is added back, so the path must bring its own leading
     * slash, e.g. host "h//" and path "/list" give "h/list".
     */
    private static String buildUrl(String path) {
        return host.replaceAll("/+$", "") + path;
    }

    /**
     * With an empty salt the body goes out as given. Otherwise the body's bytes in the platform
     * default charset are encrypted with the salt-derived key, Base64-encoded and sent as
     * {"message": ...}. JSON escapes the line breaks that Base64.DEFAULT inserts. If the JSON
     * wrapping fails, the plain body is returned.
     */
    private static String encryptBody(String body, String salt) {
        if (!TextUtils.isEmpty(salt)) {
            String key = KeyUtil.deriveKey(salt);
            byte[] cipher = CryptoUtil.encrypt(body.getBytes(), key);
            String message = Base64.encodeToString(cipher, Base64.DEFAULT);
            try {
                JSONObject wrapper = new JSONObject();
                wrapper.put("message", message);
                body = wrapper.toString();
            } catch (JSONException e) {
                // ignore ex
            }
        }
        return body;
    }

    /**
     * 带参数的post请求
     *
     * @param path:  请求路径
     * @param content json格式的参数
     * @param callback: 回调
     */
    public void post(String path, String content, final ResultCallback callback) {
        // A missing config sends an empty app_id instead of failing the request.
        String appId = ShortPlaySdk.getConfig() != null ? ShortPlaySdk.getConfig().appId : "";
        Uri uri = Uri.parse(buildUrl(path)).buildUpon()
                .appendQueryParameter("app_id", appId)
                .build();
        // The salt is captured by the response callback so the reply is decrypted with the key
        // derived from this same salt.
        final String salt = KeyUtil.generateSalt();
        final String body = encryptBody(content, salt);

        DeviceInfo.logLongText(body + ", " + salt + "/" + appId);
        Request.Builder builder = new Request.Builder()
                .url(uri.toString())
                .header("Salt", salt)
                .header("sdk-version", PSSDK.getVersion())
                .header("os", "android")
                .post(RequestBody.create(body, mediaType));

        // The accesstoken header is sent only when a non-empty token is stored.
        String token = AccessTokenStore.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("accesstoken", token);
        }
        final Request request = builder.build();

        // enqueue returns at once; post never blocks on the network.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // With no callback the response is dropped without reading its body.
                if (callback == null) {
                    return;
                }
                int code = response.code();
                // Any other status, including other 2xx codes such as 204, is reported as an error
                // with the code in the message.
                if (code != 200) {
                    callback.onError(new IOException("response code is ".concat(String.valueOf(code))));
                    return;
                }
                boolean delivered = false;
                try {
                    String body = null;
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        body = responseBody.string();
                        DeviceInfo.logLongText(body + ", " + salt + "/" + appId);
                        if (!TextUtils.isEmpty(salt)) {
                            JSONObject wrapper = new JSONObject(body);
                            String encrypted = wrapper.getString("message");
                            // A "message" that already looks like a JSON object is passed through
                            // as plaintext; anything else is treated as Base64 ciphertext.
                            if (encrypted.startsWith("{") && encrypted.endsWith("}")) {
                                body = encrypted;
                            } else {
                                String key = KeyUtil.deriveKey(salt);
                                byte[] bytes = Base64.decode(encrypted, Base64.DEFAULT);
                                byte[] plain = CryptoUtil.decrypt(bytes, key);
                                // If decryption yields null, the caller receives the raw wrapper
                                // JSON as a success rather than an error.
                                body = plain != null ? new String(plain) : body;
                            }
                        }
                    }
                    if (body != null) {
                        delivered = true;
                        callback.onSuccess(body);
                    } else {
                        callback.onError(new IOException("response body is null"));
                    }
                } catch (Throwable e) {
                    // With a reporter registered the failure is reported at once; otherwise only
                    // the latest failure is kept in pendingError, overwriting any earlier one.
                    ApmMonitor.ErrorReporter reporter = ApmMonitor.errorReporter;
                    if (reporter != null) {
                        reporter.reportCustomError("response parse fail", "NetClient", e);
                    } else {
                        ApmMonitor.pendingError = new ApmMonitor.ErrorRecord("response parse fail", "NetClient", e);
                    }
                    // Any parse or decrypt failure, such as bad JSON, a missing "message" or bad
                    // Base64, reaches the caller as an IOException that wraps the cause. A failure
                    // inside the caller's own onSuccess is only reported, so no onError follows it.
                    if (!delivered) {
                        callback.onError(new IOException(e));
                    }
                }
            }
        });
    }
}
